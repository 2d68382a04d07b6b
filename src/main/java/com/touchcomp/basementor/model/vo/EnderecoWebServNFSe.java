/*
 * Maps ENDERECO_WEB_SERV_NFSE rows, each of which joins a Cidade to an OpcoesFaturamentoNFSe
 * through two foreign keys and holds nothing else. Both references are lazy many-to-one links, so
 * one city or one options record can be shared by many rows.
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
@Table(name = "ENDERECO_WEB_SERV_NFSE")
public class EnderecoWebServNFSe {

    private Long identificador;
    private Cidade cidade;
    private OpcoesFaturamentoNFSe opcoesFaturamentoNFSe;

    @Id
    @GeneratedValue
    @Column(name = "ID_ENDERECO_WEB_SERV_NFSE")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The join column is not declared non-nullable and no uniqueness is declared on the pair, so a
     * row may lack a city and two rows may hold the same city and options.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CIDADE")
    public Cidade getCidade() {
        return cidade;
    }

    public void setCidade(Cidade cidade) {
        this.cidade = cidade;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_OPCOES_FATURAMENTO_NFSE")
    public OpcoesFaturamentoNFSe getOpcoesFaturamentoNFSe() {
        return opcoesFaturamentoNFSe;
    }

    public void setOpcoesFaturamentoNFSe(OpcoesFaturamentoNFSe opcoesFaturamentoNFSe) {
        this.opcoesFaturamentoNFSe = opcoesFaturamentoNFSe;
    }
}
