package com.gartavia.Class;

/**
 * One card of the Dicas or Placas lists: a drawable id, a title and a description.
 */
public class DataObject {

    private int iImagem;
    private String sTitulo;
    private String sDescricao;

    /**
     * For Placas cards the image id is 0 and the title holds the asset file name.
     */
    public DataObject(int iImagem, String sTitulo, String sDescricao) {
        this.iImagem = iImagem;
        this.sTitulo = sTitulo;
        this.sDescricao = sDescricao;
    }

    public int getiImagem() {
        return iImagem;
    }

    public String getsTitulo() {
        return sTitulo;
    }

    public String getsDescricao() {
        return sDescricao;
    }
}
