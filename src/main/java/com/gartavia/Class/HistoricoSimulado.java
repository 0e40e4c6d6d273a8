/*
 * Plain data holder that pairs a count of correct answers with a date kept as text, with only
 * getters and setters and no checks.
 */
package com.gartavia.Class;

public class HistoricoSimulado {

    private int qtdAcertos;
    /**
     * Free-form text; nothing here parses it or enforces a format.
     */
    private String dataSimulado;

    public int getQtdAcertos() {
        return this.qtdAcertos;
    }

    public void setQtdAcertos(int qtdAcertos) {
        this.qtdAcertos = qtdAcertos;
    }

    public String getDataSimulado() {
        return this.dataSimulado;
    }

    public void setDataSimulado(String dataSimulado) {
        this.dataSimulado = dataSimulado;
    }
}
