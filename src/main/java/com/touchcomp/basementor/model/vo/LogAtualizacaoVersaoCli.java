/*
 * Entity for LOG_ATUALIZACAO_VERSAO_CLI tying an access-key string and an integer version code to
 * three lazily loaded references: a ClienteFinancContSistemas, a TipoBDVersao and a VersaoMentor.
 * Each reference is an independent nullable foreign key, so a row can be saved with any subset of
 * them set.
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
@Table(name = "LOG_ATUALIZACAO_VERSAO_CLI")
public class LogAtualizacaoVersaoCli {

    private Long identificador;
    private String chaveAcesso;
    private Integer codigoVersao;
    private ClienteFinancContSistemas clienteFinancContato;
    private TipoBDVersao tipoBDVersao;
    private VersaoMentor versaoMentor;

    @Id
    @GeneratedValue
    @Column(name = "ID_LOG_ATUALIZACAO_VERSAO_CLI")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The column is limited to 100 characters, and the value is stored as given, with no trimming
     * or validation in this class.
     */
    @Column(name = "CHAVE_ACESSO", length = 100)
    public String getChaveAcesso() {
        return chaveAcesso;
    }

    public void setChaveAcesso(String chaveAcesso) {
        this.chaveAcesso = chaveAcesso;
    }

    /**
     * The integer code is stored alongside the VersaoMentor reference, and nothing here keeps the
     * two consistent.
     */
    @Column(name = "CODIGO_VERSAO")
    public Integer getCodigoVersao() {
        return codigoVersao;
    }

    public void setCodigoVersao(Integer codigoVersao) {
        this.codigoVersao = codigoVersao;
    }

    /**
     * The property name differs from both the type and the key column. Queries must use
     * clienteFinancContato, while the database column is ID_CLIENTE_FINANC_CONT_SISTEMAS.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CLIENTE_FINANC_CONT_SISTEMAS")
    public ClienteFinancContSistemas getClienteFinancContato() {
        return clienteFinancContato;
    }

    public void setClienteFinancContato(ClienteFinancContSistemas clienteFinancContato) {
        this.clienteFinancContato = clienteFinancContato;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_BD_VERSAO")
    public TipoBDVersao getTipoBDVersao() {
        return tipoBDVersao;
    }

    public void setTipoBDVersao(TipoBDVersao tipoBDVersao) {
        this.tipoBDVersao = tipoBDVersao;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_VERSAO_MENTOR")
    public VersaoMentor getVersaoMentor() {
        return versaoMentor;
    }

    public void setVersaoMentor(VersaoMentor versaoMentor) {
        this.versaoMentor = versaoMentor;
    }
}
