package com.touchcomp.basementor.model.vo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "MOVIMENTO_FOLHA")
public class MovimentoFolha {

    private Long identificador;
    private StatusFolhaPagamento statusFolha;
    private ArquivamentoDoc arquivoDoc;
    private Date dataInicioAfastRetorno;
    private Integer diasAfastadoMaternidade;
    private Integer diasAfastado;
    private Colaborador colaborador;
    private AberturaPeriodo aberturaPeriodo;
    private List<LancGerencialMovFolha> lancsGerenciais = new ArrayList<>();
    private LoteContabil loteContabil;
    private List<ItemMovimentoFolha> itensMovimentoFolha = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_MOVIMENTO_FOLHA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_STATUS_FOLHA_PAGAMENTO")
    public StatusFolhaPagamento getStatusFolha() {
        return statusFolha;
    }

    public void setStatusFolha(StatusFolhaPagamento statusFolha) {
        this.statusFolha = statusFolha;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ARQUIVAMENTO_DOC")
    public ArquivamentoDoc getArquivoDoc() {
        return arquivoDoc;
    }

    public void setArquivoDoc(ArquivamentoDoc arquivoDoc) {
        this.arquivoDoc = arquivoDoc;
    }

    @Column(name = "DATA_INICIO_AFAST_RETORNO")
    @Temporal(TemporalType.DATE)
    public Date getDataInicioAfastRetorno() {
        return dataInicioAfastRetorno;
    }

    public void setDataInicioAfastRetorno(Date dataInicioAfastRetorno) {
        this.dataInicioAfastRetorno = dataInicioAfastRetorno;
    }

    @Column(name = "DIAS_AFASTADO_MATERNIDADE")
    public Integer getDiasAfastadoMaternidade() {
        return diasAfastadoMaternidade;
    }

    public void setDiasAfastadoMaternidade(Integer diasAfastadoMaternidade) {
        this.diasAfastadoMaternidade = diasAfastadoMaternidade;
    }

    @Column(name = "DIAS_AFASTADO")
    public Integer getDiasAfastado() {
        return diasAfastado;
    }

    public void setDiasAfastado(Integer diasAfastado) {
        this.diasAfastado = diasAfastado;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_COLABORADOR")
    public Colaborador getColaborador() {
        return colaborador;
    }

    public void setColaborador(Colaborador colaborador) {
        this.colaborador = colaborador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ABERTURA_PERIODO")
    public AberturaPeriodo getAberturaPeriodo() {
        return aberturaPeriodo;
    }

    public void setAberturaPeriodo(AberturaPeriodo aberturaPeriodo) {
        this.aberturaPeriodo = aberturaPeriodo;
    }

    @OneToMany(cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_MOVIMENTO_FOLHA")
    public List<LancGerencialMovFolha> getLancsGerenciais() {
        return lancsGerenciais;
    }

    public void setLancsGerenciais(List<LancGerencialMovFolha> lancsGerenciais) {
        this.lancsGerenciais = lancsGerenciais;
    }

    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(name = "ID_LOTE_CONTABIL")
    public LoteContabil getLoteContabil() {
        return loteContabil;
    }

    public void setLoteContabil(LoteContabil loteContabil) {
        this.loteContabil = loteContabil;
    }

    @OneToMany(mappedBy = "movimentoFolha", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<ItemMovimentoFolha> getItensMovimentoFolha() {
        return itensMovimentoFolha;
    }

    public void setItensMovimentoFolha(List<ItemMovimentoFolha> itensMovimentoFolha) {
        this.itensMovimentoFolha = itensMovimentoFolha;
    }
}
