/*
 * Input of a request that hands a BI over for saving. It carries the person responsible, the nodos
 * the BI applies to, its type, a change note and the BI's content as text in arquivoBI, along with
 * its version, structure and control numbers. The nested TEMPNodo holds only a node identifier, so
 * the nodos list amounts to a list of IDs.
 */
package com.touchcomp.touchvomodel.webservices.touch.input;

import com.touchcomp.touchvomodel.vo.VOPessoa;

import java.util.List;

/**
 * A BI sent to the repository: its exported XML as hex text, its nodos, versions and responsible person.
 */
public class TEMPReceberSalvarBI {

    /**
     * The accessors follow the field's spelling, so tools that derive property names from getters
     * and setters see pessoaReponsavel.
     */
    private VOPessoa pessoaReponsavel;
    /**
     * Not initialised, so it stays null until set. Readers must check it before iterating.
     */
    private List<TEMPNodo> nodos;
    private Short tipoBI;
    private String descricao;
    private String nomeBI;
    private String alteracao;
    /**
     * Held as one String, so the whole encoded file sits in memory at once. At two hex characters
     * per byte, a 1,000-byte file becomes 2,000 characters.
     */
    private String arquivoBI;
    private String serialLocalBI;
    private String numeroControle;
    private Long numeroVersao;
    private Long numeroVersaoRep;
    private Integer numeroEstrutura;
    /**
     * tipoBI and tipoAlteracao are bare Short codes. No constants defining their values appear
     * here.
     */
    private Short tipoAlteracao;

    public VOPessoa getPessoaReponsavel() {
        return pessoaReponsavel;
    }

    public void setPessoaReponsavel(VOPessoa pessoaReponsavel) {
        this.pessoaReponsavel = pessoaReponsavel;
    }

    public List<TEMPNodo> getNodos() {
        return nodos;
    }

    public void setNodos(List<TEMPNodo> nodos) {
        this.nodos = nodos;
    }

    public Short getTipoBI() {
        return tipoBI;
    }

    public void setTipoBI(Short tipoBI) {
        this.tipoBI = tipoBI;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getNomeBI() {
        return nomeBI;
    }

    public void setNomeBI(String nomeBI) {
        this.nomeBI = nomeBI;
    }

    public String getAlteracao() {
        return alteracao;
    }

    public void setAlteracao(String alteracao) {
        this.alteracao = alteracao;
    }

    public String getArquivoBI() {
        return arquivoBI;
    }

    public void setArquivoBI(String arquivoBI) {
        this.arquivoBI = arquivoBI;
    }

    public String getSerialLocalBI() {
        return serialLocalBI;
    }

    public void setSerialLocalBI(String serialLocalBI) {
        this.serialLocalBI = serialLocalBI;
    }

    public String getNumeroControle() {
        return numeroControle;
    }

    public void setNumeroControle(String numeroControle) {
        this.numeroControle = numeroControle;
    }

    public Long getNumeroVersao() {
        return numeroVersao;
    }

    public void setNumeroVersao(Long numeroVersao) {
        this.numeroVersao = numeroVersao;
    }

    public Long getNumeroVersaoRep() {
        return numeroVersaoRep;
    }

    public void setNumeroVersaoRep(Long numeroVersaoRep) {
        this.numeroVersaoRep = numeroVersaoRep;
    }

    public Integer getNumeroEstrutura() {
        return numeroEstrutura;
    }

    public void setNumeroEstrutura(Integer numeroEstrutura) {
        this.numeroEstrutura = numeroEstrutura;
    }

    public Short getTipoAlteracao() {
        return tipoAlteracao;
    }

    public void setTipoAlteracao(Short tipoAlteracao) {
        this.tipoAlteracao = tipoAlteracao;
    }

    /**
     * Static nested, so instances can be created without an outer TEMPReceberSalvarBI.
     */
    public static class TEMPNodo {

        private Long idNodo;

        public Long getIdNodo() {
            return idNodo;
        }

        public void setIdNodo(Long idNodo) {
            this.idNodo = idNodo;
        }
    }
}
