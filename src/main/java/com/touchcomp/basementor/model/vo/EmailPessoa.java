/*
 * Stores one email address in EMAIL_PESSOA, attached to a Complemento through a lazy many-to-one,
 * along with an ativo flag, a descricao and four enviarDados Short columns. Nothing here checks or
 * relates the flag values, and because @Id is on the getter, the JPA provider accesses every
 * property through its getter and setter.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "EMAIL_PESSOA")
public class EmailPessoa {

    private Long identificador;
    /**
     * The Short wrapper allows null as a stored value separate from any number. Unboxing a null
     * ativo into a short throws NullPointerException, so callers must test for null first.
     */
    private Short ativo;
    private String descricao;
    private String email;
    private Complemento complemento;
    /**
     * Like ativo, the four enviarDados flags are nullable Shorts whose accepted values are set by
     * the callers, not by this class.
     */
    private Short enviarDadosCotacao;
    private Short enviarDadosCte;
    private Short enviarDadosNfe;
    private Short enviarDadosRelacionamento;

    @Id
    @GeneratedValue
    @Column(name = "ID_EMAIL_PESSOA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "ATIVO")
    public Short getAtivo() {
        return ativo;
    }

    public void setAtivo(Short ativo) {
        this.ativo = ativo;
    }

    /**
     * length = 100 only shapes the generated DDL. The setter neither truncates nor rejects longer
     * text, so any limit is enforced by the database when the row is flushed.
     */
    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    @Column(name = "EMAIL")
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * The ID_COMPLEMENTO foreign key is in this table, so setting this reference is what attaches
     * the email. The Complemento may be loaded only on first access, which needs an open
     * persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_COMPLEMENTO")
    public Complemento getComplemento() {
        return complemento;
    }

    public void setComplemento(Complemento complemento) {
        this.complemento = complemento;
    }

    @Column(name = "ENVIAR_DADOS_COTACAO")
    public Short getEnviarDadosCotacao() {
        return enviarDadosCotacao;
    }

    public void setEnviarDadosCotacao(Short enviarDadosCotacao) {
        this.enviarDadosCotacao = enviarDadosCotacao;
    }

    @Column(name = "ENVIAR_DADOS_CTE")
    public Short getEnviarDadosCte() {
        return enviarDadosCte;
    }

    public void setEnviarDadosCte(Short enviarDadosCte) {
        this.enviarDadosCte = enviarDadosCte;
    }

    @Column(name = "ENVIAR_DADOS_NFE")
    public Short getEnviarDadosNfe() {
        return enviarDadosNfe;
    }

    public void setEnviarDadosNfe(Short enviarDadosNfe) {
        this.enviarDadosNfe = enviarDadosNfe;
    }

    @Column(name = "ENVIAR_DADOS_RELACIONAMENTO")
    public Short getEnviarDadosRelacionamento() {
        return enviarDadosRelacionamento;
    }

    public void setEnviarDadosRelacionamento(Short enviarDadosRelacionamento) {
        this.enviarDadosRelacionamento = enviarDadosRelacionamento;
    }
}
