/*
 * Maps one row of ESOC_PRE_EVENTO. A row holds three day-only dates, a set of Short codes and
 * flags, descriptive strings and a salary figure. It also holds many lazy many-to-one links to
 * records such as AfastamentoColaborador, FeriasColaborador, Recisao, TransferenciaColaborador,
 * Empresa, Usuario and EsocEvento. Rows chain to each other through eventoAnterior and
 * eventoPosterior. EsocS1010 and EsocSolicitacaoPagamentoContigencia expose their pre-events as
 * inverse lists, so those links are stored only through esocS1200 and esocPagamentoContigencia in
 * this class. All mappings sit on getters, so JPA reads and writes state through each getter and
 * setter pair.
 */
package com.touchcomp.basementor.model.vo;

import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "ESOC_PRE_EVENTO")
public class EsocPreEvento {

    private Long identificador;
    private AfastamentoColaborador afastamentoColaborador;
    private LancamentoAtestado lancamentoAtestado;
    /**
     * dataCadastro, dataInicioVal and dataFimVal are mapped as TemporalType.DATE, so only the
     * calendar day is stored; a value set at 14:30 reads back at midnight after a reload. The
     * class does not check that dataFimVal falls after dataInicioVal.
     */
    private Date dataCadastro;
    private Date dataInicioVal;
    private Date dataFimVal;
    /**
     * The flags and type codes here are boxed Short, so an unset column reads back as null rather
     * than 0. Unboxing one, or comparing it with a primitive, throws NullPointerException unless
     * null is handled first.
     */
    private Short eventoProdRestritaProducao;
    private Short desativarEnvio;
    private Short formaGeracao;
    private Short tipoEvento;
    private Short tipoAfastamento;
    private Short eventoRetificacao;
    private String numeroReciboRetificado;
    /**
     * descricaoEntidade, identificacaoEntidade and classeEntidade are plain strings with no length
     * set. Their size comes from the provider default or the existing column, and nothing here
     * validates their contents.
     */
    private String descricaoEntidade;
    private String identificacaoEntidade;
    private String classeEntidade;
    /**
     * Stored as a Double, so values follow binary floating point: for example, 0.1 + 0.2 evaluates
     * to 0.30000000000000004. This matters when salaries are compared for equality or summed.
     */
    private Double salarioColaborador;
    private Empresa empresa;
    private Usuario usuario;
    private TipoEventoEsocial tipoEventoEsocial;
    private EsocEvento esocEvento;
    /**
     * eventoAnterior and eventoPosterior both refer to EsocPreEvento but use separate columns with
     * different cascade settings. Neither setter updates the other record, so linking two rows
     * both ways takes a setter call on each row.
     */
    private EsocPreEvento eventoAnterior;
    private EsocPreEvento eventoPosterior;
    private EmpresaRh empresaRH;
    private TipoCalculoEvento tipoCalculo;
    private EsocCadastroEstabelcimento estabelecimento;
    private EsocCadastroLotacaoTributaria lotacaoTrbutaria;
    private Funcao funcao;
    private InfoHorarioTrabalho infoHorario;
    private TabelaProcessosEsoc tabelaProcesso;
    private Colaborador colaborador;
    private FeriasColaborador feriasColaborador;
    private Recisao recisao;
    private EmissaoAvisoTrabalhado emissaoAviso;
    private TransferenciaColaborador transferenciaColaborador;
    private ConvocacaoContratoIntermitente convocacao;
    private RegistroAdmissaoPreLiminar admissaoPreliminar;
    private TerminoTrabalhadorSemVinculo terminoTrabalhadorSemVinculo;
    private ExclusaoEventosEsocial exclusaoEventos;
    /**
     * esocS1200 is typed EsocS1010 and esocS1210 is typed ESocS1020; their columns are
     * ID_ESOC_S1200 and ID_ESOC_S1210. JPQL and mappedBy refer to these property names exactly.
     */
    private EsocS1010 esocS1200;
    private ESocS1020 esocS1210;
    private EsocFechamentoFolha esocFechamentoFolha;
    private EsocCadastroReintegracao2298 esocCadastroReintegracao;
    private EsocAquisicaoProducaoRural aquisicaoProducaoRural;
    private EsocReaberturaEventos reaberturaEventos;
    private EsocFechamentoEventosPeriodicos fechamentoEventos;
    private EsocSolicitacaoPagamentoContigencia esocPagamentoContigencia;

    /**
     * The generator has no strategy, so the provider picks one. New records should reach persist
     * with identificador null.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_ESOC_PRE_EVENTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_AFASTAMENTO_COLABORADOR")
    public AfastamentoColaborador getAfastamentoColaborador() {
        return afastamentoColaborador;
    }

    public void setAfastamentoColaborador(AfastamentoColaborador afastamentoColaborador) {
        this.afastamentoColaborador = afastamentoColaborador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_LANCAMENTO_ATESTADO")
    public LancamentoAtestado getLancamentoAtestado() {
        return lancamentoAtestado;
    }

    public void setLancamentoAtestado(LancamentoAtestado lancamentoAtestado) {
        this.lancamentoAtestado = lancamentoAtestado;
    }

    @Column(name = "DATA_CADASTRO")
    @Temporal(TemporalType.DATE)
    public Date getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(Date dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    @Column(name = "DATA_INICIO_VAL")
    @Temporal(TemporalType.DATE)
    public Date getDataInicioVal() {
        return dataInicioVal;
    }

    public void setDataInicioVal(Date dataInicioVal) {
        this.dataInicioVal = dataInicioVal;
    }

    @Column(name = "DATA_FIM_VAL")
    @Temporal(TemporalType.DATE)
    public Date getDataFimVal() {
        return dataFimVal;
    }

    public void setDataFimVal(Date dataFimVal) {
        this.dataFimVal = dataFimVal;
    }

    @Column(name = "EVENTO_PROD_RESTRITA_PRODUCAO")
    public Short getEventoProdRestritaProducao() {
        return eventoProdRestritaProducao;
    }

    public void setEventoProdRestritaProducao(Short eventoProdRestritaProducao) {
        this.eventoProdRestritaProducao = eventoProdRestritaProducao;
    }

    @Column(name = "DESATIVAR_ENVIO")
    public Short getDesativarEnvio() {
        return desativarEnvio;
    }

    public void setDesativarEnvio(Short desativarEnvio) {
        this.desativarEnvio = desativarEnvio;
    }

    @Column(name = "FORMA_GERACAO")
    public Short getFormaGeracao() {
        return formaGeracao;
    }

    public void setFormaGeracao(Short formaGeracao) {
        this.formaGeracao = formaGeracao;
    }

    /**
     * tipoEvento is a Short column kept apart from the tipoEventoEsocial link. The two are saved
     * independently, and setting one leaves the other unchanged.
     */
    @Column(name = "TIPO_EVENTO")
    public Short getTipoEvento() {
        return tipoEvento;
    }

    public void setTipoEvento(Short tipoEvento) {
        this.tipoEvento = tipoEvento;
    }

    @Column(name = "TIPO_AFASTAMENTO")
    public Short getTipoAfastamento() {
        return tipoAfastamento;
    }

    public void setTipoAfastamento(Short tipoAfastamento) {
        this.tipoAfastamento = tipoAfastamento;
    }

    @Column(name = "EVENTO_RETIFICACAO")
    public Short getEventoRetificacao() {
        return eventoRetificacao;
    }

    public void setEventoRetificacao(Short eventoRetificacao) {
        this.eventoRetificacao = eventoRetificacao;
    }

    @Column(name = "NUMERO_RECIBO_RETIFICADO")
    public String getNumeroReciboRetificado() {
        return numeroReciboRetificado;
    }

    public void setNumeroReciboRetificado(String numeroReciboRetificado) {
        this.numeroReciboRetificado = numeroReciboRetificado;
    }

    @Column(name = "DESCRICAO_ENTIDADE")
    public String getDescricaoEntidade() {
        return descricaoEntidade;
    }

    public void setDescricaoEntidade(String descricaoEntidade) {
        this.descricaoEntidade = descricaoEntidade;
    }

    @Column(name = "IDENTIFICACAO_ENTIDADE")
    public String getIdentificacaoEntidade() {
        return identificacaoEntidade;
    }

    public void setIdentificacaoEntidade(String identificacaoEntidade) {
        this.identificacaoEntidade = identificacaoEntidade;
    }

    @Column(name = "CLASSE_ENTIDADE")
    public String getClasseEntidade() {
        return classeEntidade;
    }

    public void setClasseEntidade(String classeEntidade) {
        this.classeEntidade = classeEntidade;
    }

    @Column(name = "SALARIO_COLABORADOR")
    public Double getSalarioColaborador() {
        return salarioColaborador;
    }

    public void setSalarioColaborador(Double salarioColaborador) {
        this.salarioColaborador = salarioColaborador;
    }

    /**
     * empresa (ID_EMPRESA) and empresaRH (ID_EMPRESA_RH) are independent columns of different
     * types. Setting one does not fill the other.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_USUARIO")
    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_EVENTO_ESOCIAL")
    public TipoEventoEsocial getTipoEventoEsocial() {
        return tipoEventoEsocial;
    }

    public void setTipoEventoEsocial(TipoEventoEsocial tipoEventoEsocial) {
        this.tipoEventoEsocial = tipoEventoEsocial;
    }

    /**
     * EsocValores5011 also links to EsocEvento through its own ID_ESOC_EVENTO column. That table
     * and this one meet only through the shared target, not through a direct mapping.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ESOC_EVENTO")
    public EsocEvento getEsocEvento() {
        return esocEvento;
    }

    public void setEsocEvento(EsocEvento esocEvento) {
        this.esocEvento = esocEvento;
    }

    /**
     * No cascade is set here, so the earlier record must already be managed or saved before this
     * row is flushed. Otherwise the provider cannot resolve the foreign key for a transient
     * reference.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EVENTO_ANTERIOR")
    public EsocPreEvento getEventoAnterior() {
        return eventoAnterior;
    }

    public void setEventoAnterior(EsocPreEvento eventoAnterior) {
        this.eventoAnterior = eventoAnterior;
    }

    /**
     * With CascadeType.MERGE, calling merge on this record also merges the record held in
     * eventoPosterior and copies its state into the persistence context. Persist, remove and
     * refresh are not cascaded to it.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.MERGE)
    @JoinColumn(name = "ID_EVENTO_POSTERIOR")
    public EsocPreEvento getEventoPosterior() {
        return eventoPosterior;
    }

    public void setEventoPosterior(EsocPreEvento eventoPosterior) {
        this.eventoPosterior = eventoPosterior;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA_RH")
    public EmpresaRh getEmpresaRH() {
        return empresaRH;
    }

    public void setEmpresaRH(EmpresaRh empresaRH) {
        this.empresaRH = empresaRH;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_CALCULO")
    public TipoCalculoEvento getTipoCalculo() {
        return tipoCalculo;
    }

    public void setTipoCalculo(TipoCalculoEvento tipoCalculo) {
        this.tipoCalculo = tipoCalculo;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ESTABELECIMENTO")
    public EsocCadastroEstabelcimento getEstabelecimento() {
        return estabelecimento;
    }

    public void setEstabelecimento(EsocCadastroEstabelcimento estabelecimento) {
        this.estabelecimento = estabelecimento;
    }

    /**
     * The property is lotacaoTrbutaria and the column is ID_LOTACAO_TRBUTARIA. Queries must use
     * this exact spelling, or the provider rejects the path.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_LOTACAO_TRBUTARIA")
    public EsocCadastroLotacaoTributaria getLotacaoTrbutaria() {
        return lotacaoTrbutaria;
    }

    public void setLotacaoTrbutaria(EsocCadastroLotacaoTributaria lotacaoTrbutaria) {
        this.lotacaoTrbutaria = lotacaoTrbutaria;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_FUNCAO")
    public Funcao getFuncao() {
        return funcao;
    }

    public void setFuncao(Funcao funcao) {
        this.funcao = funcao;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_INFO_HORARIO")
    public InfoHorarioTrabalho getInfoHorario() {
        return infoHorario;
    }

    public void setInfoHorario(InfoHorarioTrabalho infoHorario) {
        this.infoHorario = infoHorario;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TABELA_PROCESSO")
    public TabelaProcessosEsoc getTabelaProcesso() {
        return tabelaProcesso;
    }

    public void setTabelaProcesso(TabelaProcessosEsoc tabelaProcesso) {
        this.tabelaProcesso = tabelaProcesso;
    }

    /**
     * EsocS1010 holds its own ID_COLABORADOR. A pre-event and the EsocS1010 it references through
     * esocS1200 keep separate colaborador values, and nothing here copies one into the other.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_COLABORADOR")
    public Colaborador getColaborador() {
        return colaborador;
    }

    public void setColaborador(Colaborador colaborador) {
        this.colaborador = colaborador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_FERIAS_COLABORADOR")
    public FeriasColaborador getFeriasColaborador() {
        return feriasColaborador;
    }

    public void setFeriasColaborador(FeriasColaborador feriasColaborador) {
        this.feriasColaborador = feriasColaborador;
    }

    /**
     * Stored in ID_RECISAO, whereas EsocItemS1020 links the same Recisao type through ID_RESCISAO.
     * Native SQL joining the two tables must name each column as it is mapped.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_RECISAO")
    public Recisao getRecisao() {
        return recisao;
    }

    public void setRecisao(Recisao recisao) {
        this.recisao = recisao;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMISSAO_AVISO")
    public EmissaoAvisoTrabalhado getEmissaoAviso() {
        return emissaoAviso;
    }

    public void setEmissaoAviso(EmissaoAvisoTrabalhado emissaoAviso) {
        this.emissaoAviso = emissaoAviso;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TRANSFERENCIA_COLABORADOR")
    public TransferenciaColaborador getTransferenciaColaborador() {
        return transferenciaColaborador;
    }

    public void setTransferenciaColaborador(TransferenciaColaborador transferenciaColaborador) {
        this.transferenciaColaborador = transferenciaColaborador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONVOCACAO")
    public ConvocacaoContratoIntermitente getConvocacao() {
        return convocacao;
    }

    public void setConvocacao(ConvocacaoContratoIntermitente convocacao) {
        this.convocacao = convocacao;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ADMISSAO_PRELIMINAR")
    public RegistroAdmissaoPreLiminar getAdmissaoPreliminar() {
        return admissaoPreliminar;
    }

    public void setAdmissaoPreliminar(RegistroAdmissaoPreLiminar admissaoPreliminar) {
        this.admissaoPreliminar = admissaoPreliminar;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TERMINO_TRAB_SEM_VINCULO")
    public TerminoTrabalhadorSemVinculo getTerminoTrabalhadorSemVinculo() {
        return terminoTrabalhadorSemVinculo;
    }

    public void setTerminoTrabalhadorSemVinculo(TerminoTrabalhadorSemVinculo terminoTrabalhadorSemVinculo) {
        this.terminoTrabalhadorSemVinculo = terminoTrabalhadorSemVinculo;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EXCLUSAO_EVENTOS")
    public ExclusaoEventosEsocial getExclusaoEventos() {
        return exclusaoEventos;
    }

    public void setExclusaoEventos(ExclusaoEventosEsocial exclusaoEventos) {
        this.exclusaoEventos = exclusaoEventos;
    }

    /**
     * Owning side of EsocS1010.getPreEventosEsocial, whose mappedBy is esocS1200. That list
     * includes this pre-event only after this setter points at the EsocS1010 and the change is
     * flushed and the list reloaded.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ESOC_S1200")
    public EsocS1010 getEsocS1200() {
        return esocS1200;
    }

    public void setEsocS1200(EsocS1010 esocS1200) {
        this.esocS1200 = esocS1200;
    }

    /**
     * Holds the ESocS1020 key in ID_ESOC_S1210. EsocItemS1020 points at the same type through
     * ID_ESOC_S1020, which is a separate relationship.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ESOC_S1210")
    public ESocS1020 getEsocS1210() {
        return esocS1210;
    }

    public void setEsocS1210(ESocS1020 esocS1210) {
        this.esocS1210 = esocS1210;
    }

    /**
     * EsocS1010 also holds an ID_ESOC_FECHAMENTO_FOLHA. A pre-event and the EsocS1010 it
     * references keep separate values here, with no code in this class keeping them equal.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ESOC_FECHAMENTO_FOLHA")
    public EsocFechamentoFolha getEsocFechamentoFolha() {
        return esocFechamentoFolha;
    }

    public void setEsocFechamentoFolha(EsocFechamentoFolha esocFechamentoFolha) {
        this.esocFechamentoFolha = esocFechamentoFolha;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ESOC_CADASTRO_REINTEGRACAO")
    public EsocCadastroReintegracao2298 getEsocCadastroReintegracao() {
        return esocCadastroReintegracao;
    }

    public void setEsocCadastroReintegracao(EsocCadastroReintegracao2298 esocCadastroReintegracao) {
        this.esocCadastroReintegracao = esocCadastroReintegracao;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_AQUISICAO_PRODUCAO_RURAL")
    public EsocAquisicaoProducaoRural getAquisicaoProducaoRural() {
        return aquisicaoProducaoRural;
    }

    public void setAquisicaoProducaoRural(EsocAquisicaoProducaoRural aquisicaoProducaoRural) {
        this.aquisicaoProducaoRural = aquisicaoProducaoRural;
    }

    /**
     * EsocReaberturaEventos declares no collection mapped to this property, so the link can only
     * be navigated from the pre-event side.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_REABERTURA_EVENTOS")
    public EsocReaberturaEventos getReaberturaEventos() {
        return reaberturaEventos;
    }

    public void setReaberturaEventos(EsocReaberturaEventos reaberturaEventos) {
        this.reaberturaEventos = reaberturaEventos;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_FECHAMENTO_EVENTOS")
    public EsocFechamentoEventosPeriodicos getFechamentoEventos() {
        return fechamentoEventos;
    }

    public void setFechamentoEventos(EsocFechamentoEventosPeriodicos fechamentoEventos) {
        this.fechamentoEventos = fechamentoEventos;
    }

    /**
     * Owning side of EsocSolicitacaoPagamentoContigencia.getPreEventosEsocial. Adding a pre-event
     * to that list stores nothing; only this setter writes ID_ESOC_PAGAMENTO_CONTIGENCIA.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ESOC_PAGAMENTO_CONTIGENCIA")
    public EsocSolicitacaoPagamentoContigencia getEsocPagamentoContigencia() {
        return esocPagamentoContigencia;
    }

    public void setEsocPagamentoContigencia(EsocSolicitacaoPagamentoContigencia esocPagamentoContigencia) {
        this.esocPagamentoContigencia = esocPagamentoContigencia;
    }
}
