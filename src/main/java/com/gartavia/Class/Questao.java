/*
 * Models one multiple-choice question with five alternatives, A to E, plus optional image data.
 * Each alternative carries its text, a flag saying it is correct and a flag saying the user chose
 * it. The two evaluation methods read only these flags, so callers must set them before asking
 * whether the question was answered or got right. Nothing here enforces exactly one correct
 * alternative or exactly one chosen alternative: any mix of flags can be stored.
 */
package com.gartavia.Class;

public class Questao {

    private int Codigo;

    private String TextoQuestao;

    private String AlternativaA;
    /**
     * Correctness flags are independent per alternative; several, or none, may be true.
     */
    private boolean AlternativaAisCorreta;

    private String AlternativaB;
    private boolean AlternativaBisCorreta;

    private String AlternativaC;
    private boolean AlternativaCisCorreta;


    private String AlternativaD;
    private boolean AlternativaDisCorreta;


    private String AlternativaE;
    private boolean AlternativaEisCorreta;

    /**
     * Selection flags default to false on a new object and are never cleared here, so switching an
     * answer means the caller resets the old flag.
     */
    private boolean respondeuA;
    private boolean respondeuB;
    private boolean respondeuC;
    private boolean respondeuD;
    private boolean respondeuE;

    /**
     * TemImagem and Imagem are set separately; nothing ties the flag to whether Imagem holds a
     * value.
     */
    private boolean TemImagem;

    private String Imagem;

    public int getCodigo() {
        return Codigo;
    }

    public void setCodigo(int codigo) {
        Codigo = codigo;
    }

    public String getTextoQuestao() {
        return TextoQuestao;
    }

    public void setTextoQuestao(String textoQuestao) {
        TextoQuestao = textoQuestao;
    }

    public String getAlternativaA() {
        return AlternativaA;
    }

    public void setAlternativaA(String alternativaA) {
        AlternativaA = alternativaA;
    }

    public boolean isAlternativaAisCorreta() {
        return AlternativaAisCorreta;
    }

    public void setAlternativaAisCorreta(boolean alternativaAisCorreta) {
        AlternativaAisCorreta = alternativaAisCorreta;
    }

    public String getAlternativaB() {
        return AlternativaB;
    }

    public void setAlternativaB(String alternativaB) {
        AlternativaB = alternativaB;
    }

    public boolean isAlternativaBisCorreta() {
        return AlternativaBisCorreta;
    }

    public void setAlternativaBisCorreta(boolean alternativaBisCorreta) {
        AlternativaBisCorreta = alternativaBisCorreta;
    }

    public String getAlternativaC() {
        return AlternativaC;
    }

    public void setAlternativaC(String alternativaC) {
        AlternativaC = alternativaC;
    }

    public boolean isAlternativaCisCorreta() {
        return AlternativaCisCorreta;
    }

    public void setAlternativaCisCorreta(boolean alternativaCisCorreta) {
        AlternativaCisCorreta = alternativaCisCorreta;
    }

    public String getAlternativaD() {
        return AlternativaD;
    }

    public void setAlternativaD(String alternativaD) {
        AlternativaD = alternativaD;
    }

    public boolean isAlternativaDisCorreta() {
        return AlternativaDisCorreta;
    }

    public void setAlternativaDisCorreta(boolean alternativaDisCorreta) {
        AlternativaDisCorreta = alternativaDisCorreta;
    }

    public String getAlternativaE() {
        return AlternativaE;
    }

    public void setAlternativaE(String alternativaE) {
        AlternativaE = alternativaE;
    }

    public boolean isAlternativaEisCorreta() {
        return AlternativaEisCorreta;
    }

    public void setAlternativaEisCorreta(boolean alternativaEisCorreta) {
        AlternativaEisCorreta = alternativaEisCorreta;
    }

    public boolean isTemImagem() {
        return TemImagem;
    }

    public void setTemImagem(boolean temImagem) {
        TemImagem = temImagem;
    }

    public String getImagem() {
        return Imagem;
    }

    public void setImagem(String imagem) {
        Imagem = imagem;
    }

    public boolean isRespondeuA() {
        return respondeuA;
    }

    public void setRespondeuA(boolean respondeuA) {
        this.respondeuA = respondeuA;
    }

    public boolean isRespondeuB() {
        return respondeuB;
    }

    public void setRespondeuB(boolean respondeuB) {
        this.respondeuB = respondeuB;
    }

    public boolean isRespondeuC() {
        return respondeuC;
    }

    public void setRespondeuC(boolean respondeuC) {
        this.respondeuC = respondeuC;
    }

    public boolean isRespondeuD() {
        return respondeuD;
    }

    public void setRespondeuD(boolean respondeuD) {
        this.respondeuD = respondeuD;
    }

    public boolean isRespondeuE() {
        return respondeuE;
    }

    public void setRespondeuE(boolean respondeuE) {
        this.respondeuE = respondeuE;
    }

    /**
     * Returns true as soon as any alternative is both correct and chosen, checking A through E in
     * order. Because other chosen alternatives are ignored, choosing A (wrong) and B (correct)
     * still returns true.
     */
    public boolean AcertouQuestao() {

        if (this.isAlternativaAisCorreta() && this.isRespondeuA())
            return true;

        if (this.isAlternativaBisCorreta() && this.isRespondeuB())
            return true;

        if (this.isAlternativaCisCorreta() && this.isRespondeuC())
            return true;

        if (this.isAlternativaDisCorreta() && this.isRespondeuD())
            return true;

        if (this.isAlternativaEisCorreta() && this.isRespondeuE())
            return true;


        // Reached when no alternative is both correct and chosen, including when no alternative is
        // marked correct at all.
        return false;
    }


    /**
     * True if at least one selection flag is set, whatever its correctness; a freshly built object
     * returns false because every flag starts false.
     */
    public boolean RespondeuQuestao() {

        if (this.isRespondeuA())
            return true;

        if (this.isRespondeuB())
            return true;

        if (this.isRespondeuC())
            return true;

        if (this.isRespondeuD())
            return true;

        if (this.isRespondeuE())
            return true;


        return false;
    }

}
