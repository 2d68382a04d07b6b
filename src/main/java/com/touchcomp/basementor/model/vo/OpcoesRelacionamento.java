/*
 * JPA entity for OPCOES_RELACIONAMENTO holding per-company e-mail settings for purchase orders,
 * NF-e and NFS-e, plus a server for pedido. Each kind has its own lazy ServidorEmail and, except
 * pedido, a ModeloEmail. Copy addresses are plain strings and the switches are Short flags. The
 * class only stores these choices, and how the flags combine with the configured servers is
 * decided by callers.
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
@Table(name = "OPCOES_RELACIONAMENTO")
public class OpcoesRelacionamento {

    private Long identificador;
    /**
     * Free-text copy address for purchase-order mail. Nothing here validates it or splits it into
     * a list.
     */
    private String emailCopiaOrdemCompra;
    /**
     * The Short flags in this class (this one, utilizarServidorPrefUsuario and enviarCopiaNFSe)
     * have no values defined here and are null when never set.
     */
    private Short enviarXMLNFeTransportadora;
    /**
     * The four ServidorEmail and three ModeloEmail references below target the same two entity
     * types. Each needs its own join column to stay independent of the others.
     */
    private ModeloEmail modeloEmailOrdemCompra;
    private ServidorEmail servidorEmailOrdemCompra;
    private Short utilizarServidorPrefUsuario;
    private Empresa empresa;
    private ServidorEmail servidorEmailNFe;
    private ModeloEmail modeloEmailNFe;
    /**
     * Pedido has a server but no matching ModeloEmail field in this class.
     */
    private ServidorEmail servidorEmailPedido;
    private ServidorEmail servidorEmailNFSe;
    private ModeloEmail modeloEmailNFSe;
    /**
     * emailCopiaNFSe is stored whatever enviarCopiaNFSe holds, because nothing here ties the
     * address to the flag.
     */
    private String emailCopiaNFSe;
    private Short enviarCopiaNFSe;

    @Id
    @GeneratedValue
    @Column(name = "ID_OPCOES_RELACIONAMENTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "EMAIL_COPIA_ORDEM_COMPRA")
    public String getEmailCopiaOrdemCompra() {
        return emailCopiaOrdemCompra;
    }

    public void setEmailCopiaOrdemCompra(String emailCopiaOrdemCompra) {
        this.emailCopiaOrdemCompra = emailCopiaOrdemCompra;
    }

    @Column(name = "ENVIAR_XMLNFE_TRANSPORTADORA")
    public Short getEnviarXMLNFeTransportadora() {
        return enviarXMLNFeTransportadora;
    }

    public void setEnviarXMLNFeTransportadora(Short enviarXMLNFeTransportadora) {
        this.enviarXMLNFeTransportadora = enviarXMLNFeTransportadora;
    }

    /**
     * Lazy, like every reference in this class: the template row is fetched on first access, which
     * needs an open persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_MODELO_EMAIL_ORDEM_COMPRA")
    public ModeloEmail getModeloEmailOrdemCompra() {
        return modeloEmailOrdemCompra;
    }

    public void setModeloEmailOrdemCompra(ModeloEmail modeloEmailOrdemCompra) {
        this.modeloEmailOrdemCompra = modeloEmailOrdemCompra;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SERVIDOR_EMAIL_ORDEM_COMPRA")
    public ServidorEmail getServidorEmailOrdemCompra() {
        return servidorEmailOrdemCompra;
    }

    public void setServidorEmailOrdemCompra(ServidorEmail servidorEmailOrdemCompra) {
        this.servidorEmailOrdemCompra = servidorEmailOrdemCompra;
    }

    @Column(name = "UTILIZAR_SERVIDOR_PREF_USUARIO")
    public Short getUtilizarServidorPrefUsuario() {
        return utilizarServidorPrefUsuario;
    }

    public void setUtilizarServidorPrefUsuario(Short utilizarServidorPrefUsuario) {
        this.utilizarServidorPrefUsuario = utilizarServidorPrefUsuario;
    }

    /**
     * No unique constraint on ID_EMPRESA is declared, so the mapping allows more than one options
     * row per company.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    /**
     * NF-e server, kept apart from the purchase-order server even when both point at the same
     * ServidorEmail row.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SERVIDOR_EMAIL_NFE")
    public ServidorEmail getServidorEmailNFe() {
        return servidorEmailNFe;
    }

    public void setServidorEmailNFe(ServidorEmail servidorEmailNFe) {
        this.servidorEmailNFe = servidorEmailNFe;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_MODELO_EMAIL_NFE")
    public ModeloEmail getModeloEmailNFe() {
        return modeloEmailNFe;
    }

    public void setModeloEmailNFe(ModeloEmail modeloEmailNFe) {
        this.modeloEmailNFe = modeloEmailNFe;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SERVIDOR_EMAIL_PEDIDO")
    public ServidorEmail getServidorEmailPedido() {
        return servidorEmailPedido;
    }

    public void setServidorEmailPedido(ServidorEmail servidorEmailPedido) {
        this.servidorEmailPedido = servidorEmailPedido;
    }

    /**
     * NFS-e server, which pairs with modeloEmailNFSe and the NFS-e copy settings below.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SERVIDOR_EMAIL_NFSE")
    public ServidorEmail getServidorEmailNFSe() {
        return servidorEmailNFSe;
    }

    public void setServidorEmailNFSe(ServidorEmail servidorEmailNFSe) {
        this.servidorEmailNFSe = servidorEmailNFSe;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_MODELO_EMAIL_NFSE")
    public ModeloEmail getModeloEmailNFSe() {
        return modeloEmailNFSe;
    }

    public void setModeloEmailNFSe(ModeloEmail modeloEmailNFSe) {
        this.modeloEmailNFSe = modeloEmailNFSe;
    }

    @Column(name = "EMAIL_COPIA_NFSE")
    public String getEmailCopiaNFSe() {
        return emailCopiaNFSe;
    }

    public void setEmailCopiaNFSe(String emailCopiaNFSe) {
        this.emailCopiaNFSe = emailCopiaNFSe;
    }

    @Column(name = "ENVIAR_COPIA_NFSE")
    public Short getEnviarCopiaNFSe() {
        return enviarCopiaNFSe;
    }

    public void setEnviarCopiaNFSe(Short enviarCopiaNFSe) {
        this.enviarCopiaNFSe = enviarCopiaNFSe;
    }
}
