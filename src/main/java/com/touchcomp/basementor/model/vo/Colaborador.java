/*
 * Maps one row of COLABORADOR: scalar columns for registration, documents, admission, dismissal,
 * internship and payment data, plus references to Pessoa, Empresa, Funcao, UnidadeFederativa and
 * other related entities. The mapping annotations sit on the getters, so the persistence provider
 * reads and writes each value through its getter and setter pair rather than the field, and a
 * property needs both to be mapped. Identity rests on the generated identificador: equals and
 * hashCode compare it once it is set and fall back to object identity before that. The
 * preEventosEsocial list mirrors EsocPreEvento rows that point here and is not the side that
 * writes the link.
 */
package com.touchcomp.basementor.model.vo;

import java.util.Date;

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
import com.touchcomp.basementor.model.interfaces.InterfaceVOEsocial;
import java.util.ArrayList;
import java.util.List;
import javax.persistence.OneToMany;

@Entity
@Table(name = "COLABORADOR")
public class Colaborador implements InterfaceVOEsocial {

    private Long identificador;
    private TipoColaborador tipoColaborador;
    private ArquivamentoDoc arquivamentoDoc;
    private CentroCusto centroCusto;
    private Pessoa pessoa;
    private String numeroRegistro;
    private Sindicato sindicato;
    private SituacaoColaborador situacaoColaborador;
    private Empresa empresa;
    private Date dataAdmissao;
    private Short ativo;
    private Date dataDemissao;
    private String numeroPis;
    private Short sexo;
    private Short racaCor;
    private Short grauInstrucao;
    private Cidade cidadeNascimento;
    private Nacionalidade nacionalidade;
    private String carteiraProfissional;
    private String serieCarteiraProfissional;
    private UnidadeFederativa ufCarteiraProfissional;
    private String registroNacionalEstrangeiros;
    private String orgaoEmissaoRNE;
    private Funcao funcao;
    private String carteiraHabilitacao;
    private UnidadeFederativa ufCNH;
    private Date dataValidadeCNH;
    private String categoriaCNH;
    private TipoLogradouroEndereco tipoLogradouroEndereco;
    private Short condicaoEstrangeiro;
    private Short casadoComBrasileiro;
    private Short estrangeiroFilhoBrasileiro;
    private Short regimeTrabalhista;
    private Short regimePrevidenciario;
    private Short tipoAdmissaoEsocial;
    private Short indicativoAdmissao;
    private Short regimeJornadaTrabalho;
    private Short naturezaAtividade;
    private Short optanteFgts;
    private CategoriaTrabalhador esocCategoriaTrabalhador;
    private Short naturezaEstagio;
    private Short nivelEstagio;
    private Date dataTerminoEstagio;
    private Pessoa instituicaoEnsinoEstagio;
    private HorarioTrabalho horarioTrabalho;
    private TipoAdmissaoCaged tipoAdmissaoCaged;
    private CadastroBeneficioRefeicaoCesta beneficioVA;
    private Short tipoPagamento;
    /**
     * Created empty, so a new collaborator returns an empty list rather than null before any
     * EsocPreEvento exists. The provider may swap in its own collection through the setter when
     * loading.
     */
    private List<EsocPreEvento> preEventosEsocial = new ArrayList<>();

    /**
     * Null on a new instance until the entity is persisted and the generator supplies a value.
     * equals and hashCode take different paths depending on whether it is still null.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID_COLABORADOR")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Every many-to-one reference in this class is declared LAZY. The related row is fetched on
     * first access to its state instead of together with the collaborator, and that access needs
     * an open persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_COLABORADOR")
    public TipoColaborador getTipoColaborador() {
        return tipoColaborador;
    }

    public void setTipoColaborador(TipoColaborador tipoColaborador) {
        this.tipoColaborador = tipoColaborador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ARQUIVAMENTO_DOC")
    public ArquivamentoDoc getArquivamentoDoc() {
        return arquivamentoDoc;
    }

    public void setArquivamentoDoc(ArquivamentoDoc arquivamentoDoc) {
        this.arquivamentoDoc = arquivamentoDoc;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CENTRO_CUSTO")
    public CentroCusto getCentroCusto() {
        return centroCusto;
    }

    public void setCentroCusto(CentroCusto centroCusto) {
        this.centroCusto = centroCusto;
    }

    /**
     * Main person record of the collaborator. toString prints its nome, and prints the text null
     * when no Pessoa is set.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PESSOA")
    public Pessoa getPessoa() {
        return pessoa;
    }

    public void setPessoa(Pessoa pessoa) {
        this.pessoa = pessoa;
    }

    /**
     * The length of 20 only shapes a generated schema. The setter accepts longer strings and does
     * not trim them.
     */
    @Column(name = "NUMERO_REGISTRO", length = 20)
    public String getNumeroRegistro() {
        return numeroRegistro;
    }

    public void setNumeroRegistro(String numeroRegistro) {
        this.numeroRegistro = numeroRegistro;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SINDICATO")
    public Sindicato getSindicato() {
        return sindicato;
    }

    public void setSindicato(Sindicato sindicato) {
        this.sindicato = sindicato;
    }

    /**
     * Situation, active flag and dismissal date are separate columns. Nothing here keeps
     * situacaoColaborador, ativo and dataDemissao in step, so each must be set by whoever changes
     * the collaborator's status.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SITUACAO_COLABORADOR")
    public SituacaoColaborador getSituacaoColaborador() {
        return situacaoColaborador;
    }

    public void setSituacaoColaborador(SituacaoColaborador situacaoColaborador) {
        this.situacaoColaborador = situacaoColaborador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    /**
     * DATE keeps only the calendar day: an admission set to a Date at 14:30 is stored and read
     * back with the time of day dropped.
     */
    @Column(name = "DATA_ADMISSAO")
    @Temporal(TemporalType.DATE)
    public Date getDataAdmissao() {
        return dataAdmissao;
    }

    public void setDataAdmissao(Date dataAdmissao) {
        this.dataAdmissao = dataAdmissao;
    }

    /**
     * Stored as a raw Short with no range check. The class gives the values no meaning and accepts
     * any Short, including null.
     */
    @Column(name = "ATIVO")
    public Short getAtivo() {
        return ativo;
    }

    public void setAtivo(Short ativo) {
        this.ativo = ativo;
    }

    @Column(name = "DATA_DEMISSAO")
    @Temporal(TemporalType.DATE)
    public Date getDataDemissao() {
        return dataDemissao;
    }

    public void setDataDemissao(Date dataDemissao) {
        this.dataDemissao = dataDemissao;
    }

    /**
     * The PIS number is kept as text, so leading zeros survive. It is limited to 20 characters in
     * a generated schema.
     */
    @Column(name = "NUMERO_PIS", length = 20)
    public String getNumeroPis() {
        return numeroPis;
    }

    public void setNumeroPis(String numeroPis) {
        this.numeroPis = numeroPis;
    }

    /**
     * sexo, racaCor and grauInstrucao are numeric codes stored as given. Nothing here maps them to
     * labels or rejects any value.
     */
    @Column(name = "SEXO")
    public Short getSexo() {
        return sexo;
    }

    public void setSexo(Short sexo) {
        this.sexo = sexo;
    }

    @Column(name = "RACA_COR")
    public Short getRacaCor() {
        return racaCor;
    }

    public void setRacaCor(Short racaCor) {
        this.racaCor = racaCor;
    }

    @Column(name = "GRAU_INSTRUCAO")
    public Short getGrauInstrucao() {
        return grauInstrucao;
    }

    public void setGrauInstrucao(Short grauInstrucao) {
        this.grauInstrucao = grauInstrucao;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CIDADE_NASCIMENTO")
    public Cidade getCidadeNascimento() {
        return cidadeNascimento;
    }

    public void setCidadeNascimento(Cidade cidadeNascimento) {
        this.cidadeNascimento = cidadeNascimento;
    }

    /**
     * Nacionalidade and cidadeNascimento are independent references. Either may be null, and no
     * combination of the two is rejected.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_NACIONALIDADE")
    public Nacionalidade getNacionalidade() {
        return nacionalidade;
    }

    public void setNacionalidade(Nacionalidade nacionalidade) {
        this.nacionalidade = nacionalidade;
    }

    @Column(name = "CARTEIRA_PROFISSIONAL", length = 20)
    public String getCarteiraProfissional() {
        return carteiraProfissional;
    }

    public void setCarteiraProfissional(String carteiraProfissional) {
        this.carteiraProfissional = carteiraProfissional;
    }

    /**
     * Series of the carteiraProfissional, capped at 10 characters in a generated schema, which is
     * half the length allowed for the card number itself.
     */
    @Column(name = "SERIE_CARTEIRA_PROFISSIONAL", length = 10)
    public String getSerieCarteiraProfissional() {
        return serieCarteiraProfissional;
    }

    public void setSerieCarteiraProfissional(String serieCarteiraProfissional) {
        this.serieCarteiraProfissional = serieCarteiraProfissional;
    }

    /**
     * Has its own foreign key column, independent of ufCNH. Both point to UnidadeFederativa and
     * may reference the same row or different rows.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_UF_CARTEIRA_PROFISSIONAL")
    public UnidadeFederativa getUfCarteiraProfissional() {
        return ufCarteiraProfissional;
    }

    public void setUfCarteiraProfissional(UnidadeFederativa ufCarteiraProfissional) {
        this.ufCarteiraProfissional = ufCarteiraProfissional;
    }

    /**
     * The RNE number and orgaoEmissaoRNE are plain 20-character text columns. The class neither
     * requires them together nor ties them to condicaoEstrangeiro.
     */
    @Column(name = "REGISTRO_NACIONAL_ESTRANGEIROS", length = 20)
    public String getRegistroNacionalEstrangeiros() {
        return registroNacionalEstrangeiros;
    }

    public void setRegistroNacionalEstrangeiros(String registroNacionalEstrangeiros) {
        this.registroNacionalEstrangeiros = registroNacionalEstrangeiros;
    }

    @Column(name = "ORGAO_EMISSAO_RNE", length = 20)
    public String getOrgaoEmissaoRNE() {
        return orgaoEmissaoRNE;
    }

    public void setOrgaoEmissaoRNE(String orgaoEmissaoRNE) {
        this.orgaoEmissaoRNE = orgaoEmissaoRNE;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_FUNCAO")
    public Funcao getFuncao() {
        return funcao;
    }

    public void setFuncao(Funcao funcao) {
        this.funcao = funcao;
    }

    @Column(name = "CARTEIRA_HABILITACAO", length = 20)
    public String getCarteiraHabilitacao() {
        return carteiraHabilitacao;
    }

    public void setCarteiraHabilitacao(String carteiraHabilitacao) {
        this.carteiraHabilitacao = carteiraHabilitacao;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_UF_CNH")
    public UnidadeFederativa getUfCNH() {
        return ufCNH;
    }

    public void setUfCNH(UnidadeFederativa ufCNH) {
        this.ufCNH = ufCNH;
    }

    /**
     * Only the day of the validity is stored; the time of day is dropped.
     */
    @Column(name = "DATA_VALIDADE_CNH")
    @Temporal(TemporalType.DATE)
    public Date getDataValidadeCNH() {
        return dataValidadeCNH;
    }

    public void setDataValidadeCNH(Date dataValidadeCNH) {
        this.dataValidadeCNH = dataValidadeCNH;
    }

    /**
     * Capped at 5 characters in a generated schema. The value is free text and is not checked
     * against any list.
     */
    @Column(name = "CATEGORIA_CNH", length = 5)
    public String getCategoriaCNH() {
        return categoriaCNH;
    }

    public void setCategoriaCNH(String categoriaCNH) {
        this.categoriaCNH = categoriaCNH;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_LOGRADOURO_ENDERECO")
    public TipoLogradouroEndereco getTipoLogradouroEndereco() {
        return tipoLogradouroEndereco;
    }

    public void setTipoLogradouroEndereco(TipoLogradouroEndereco tipoLogradouroEndereco) {
        this.tipoLogradouroEndereco = tipoLogradouroEndereco;
    }

    /**
     * condicaoEstrangeiro, casadoComBrasileiro and estrangeiroFilhoBrasileiro are stored whether
     * or not a nacionalidade or RNE is set.
     */
    @Column(name = "CONDICAO_ESTRANGEIRO")
    public Short getCondicaoEstrangeiro() {
        return condicaoEstrangeiro;
    }

    public void setCondicaoEstrangeiro(Short condicaoEstrangeiro) {
        this.condicaoEstrangeiro = condicaoEstrangeiro;
    }

    @Column(name = "CASADO_COM_BRASILEIRO")
    public Short getCasadoComBrasileiro() {
        return casadoComBrasileiro;
    }

    public void setCasadoComBrasileiro(Short casadoComBrasileiro) {
        this.casadoComBrasileiro = casadoComBrasileiro;
    }

    @Column(name = "ESTRANGEIRO_FILHO_BRASILEIRO")
    public Short getEstrangeiroFilhoBrasileiro() {
        return estrangeiroFilhoBrasileiro;
    }

    public void setEstrangeiroFilhoBrasileiro(Short estrangeiroFilhoBrasileiro) {
        this.estrangeiroFilhoBrasileiro = estrangeiroFilhoBrasileiro;
    }

    /**
     * regimeTrabalhista, regimePrevidenciario, tipoAdmissaoEsocial, indicativoAdmissao,
     * regimeJornadaTrabalho and naturezaAtividade are Short codes stored as given, with no
     * cross-checks between them in this class.
     */
    @Column(name = "REGIME_TRABALHISTA")
    public Short getRegimeTrabalhista() {
        return regimeTrabalhista;
    }

    public void setRegimeTrabalhista(Short regimeTrabalhista) {
        this.regimeTrabalhista = regimeTrabalhista;
    }

    @Column(name = "REGIME_PREVIDENCIARIO")
    public Short getRegimePrevidenciario() {
        return regimePrevidenciario;
    }

    public void setRegimePrevidenciario(Short regimePrevidenciario) {
        this.regimePrevidenciario = regimePrevidenciario;
    }

    @Column(name = "TIPO_ADMISSAO_ESOCIAL")
    public Short getTipoAdmissaoEsocial() {
        return tipoAdmissaoEsocial;
    }

    public void setTipoAdmissaoEsocial(Short tipoAdmissaoEsocial) {
        this.tipoAdmissaoEsocial = tipoAdmissaoEsocial;
    }

    @Column(name = "INDICATIVO_ADMISSAO")
    public Short getIndicativoAdmissao() {
        return indicativoAdmissao;
    }

    public void setIndicativoAdmissao(Short indicativoAdmissao) {
        this.indicativoAdmissao = indicativoAdmissao;
    }

    @Column(name = "REGIME_JORNADA_TRABALHO")
    public Short getRegimeJornadaTrabalho() {
        return regimeJornadaTrabalho;
    }

    public void setRegimeJornadaTrabalho(Short regimeJornadaTrabalho) {
        this.regimeJornadaTrabalho = regimeJornadaTrabalho;
    }

    @Column(name = "NATUREZA_ATIVIDADE")
    public Short getNaturezaAtividade() {
        return naturezaAtividade;
    }

    public void setNaturezaAtividade(Short naturezaAtividade) {
        this.naturezaAtividade = naturezaAtividade;
    }

    @Column(name = "OPTANTE_FGTS")
    public Short getOptanteFgts() {
        return optanteFgts;
    }

    public void setOptanteFgts(Short optanteFgts) {
        this.optanteFgts = optanteFgts;
    }

    /**
     * The property is named esocCategoriaTrabalhador while its type is CategoriaTrabalhador. JPQL
     * queries must use the property name, and the join column is ID_ESOC_CATEGORIA_TRABALHADOR.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ESOC_CATEGORIA_TRABALHADOR")
    public CategoriaTrabalhador getEsocCategoriaTrabalhador() {
        return esocCategoriaTrabalhador;
    }

    public void setEsocCategoriaTrabalhador(CategoriaTrabalhador esocCategoriaTrabalhador) {
        this.esocCategoriaTrabalhador = esocCategoriaTrabalhador;
    }

    /**
     * The internship fields naturezaEstagio, nivelEstagio, dataTerminoEstagio and
     * instituicaoEnsinoEstagio are all optional and are not checked against the worker category.
     */
    @Column(name = "NATUREZA_ESTAGIO")
    public Short getNaturezaEstagio() {
        return naturezaEstagio;
    }

    public void setNaturezaEstagio(Short naturezaEstagio) {
        this.naturezaEstagio = naturezaEstagio;
    }

    @Column(name = "NIVEL_ESTAGIO")
    public Short getNivelEstagio() {
        return nivelEstagio;
    }

    public void setNivelEstagio(Short nivelEstagio) {
        this.nivelEstagio = nivelEstagio;
    }

    /**
     * Day-only date; nothing here requires it to fall after dataAdmissao.
     */
    @Column(name = "DATA_TERMINO_ESTAGIO")
    @Temporal(TemporalType.DATE)
    public Date getDataTerminoEstagio() {
        return dataTerminoEstagio;
    }

    public void setDataTerminoEstagio(Date dataTerminoEstagio) {
        this.dataTerminoEstagio = dataTerminoEstagio;
    }

    /**
     * A second Pessoa reference with its own column, distinct from pessoa. The same Pessoa row may
     * be referenced by both.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_INSTITUICAO_ENSINO_ESTAGIO")
    public Pessoa getInstituicaoEnsinoEstagio() {
        return instituicaoEnsinoEstagio;
    }

    public void setInstituicaoEnsinoEstagio(Pessoa instituicaoEnsinoEstagio) {
        this.instituicaoEnsinoEstagio = instituicaoEnsinoEstagio;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_HORARIO_TRABALHO")
    public HorarioTrabalho getHorarioTrabalho() {
        return horarioTrabalho;
    }

    public void setHorarioTrabalho(HorarioTrabalho horarioTrabalho) {
        this.horarioTrabalho = horarioTrabalho;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_ADMISSAO_CAGED")
    public TipoAdmissaoCaged getTipoAdmissaoCaged() {
        return tipoAdmissaoCaged;
    }

    public void setTipoAdmissaoCaged(TipoAdmissaoCaged tipoAdmissaoCaged) {
        this.tipoAdmissaoCaged = tipoAdmissaoCaged;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_BENEFICIO_VA")
    public CadastroBeneficioRefeicaoCesta getBeneficioVA() {
        return beneficioVA;
    }

    public void setBeneficioVA(CadastroBeneficioRefeicaoCesta beneficioVA) {
        this.beneficioVA = beneficioVA;
    }

    /**
     * Once this collaborator has an identificador, equality means the other object is a
     * Colaborador with an equal identificador. Ids 5 and 5 give true, and 5 and 6 give false. Id 5
     * against an unsaved instance gives 5.equals(null), which is false. Before an id exists, or
     * when o is null or not a Colaborador, only the same reference is equal, so two unsaved copies
     * of one person are never equal.
     */
    @Override
    public boolean equals(Object o) {
        if (identificador == null || !(o instanceof Colaborador)) {
            return this == o;
        }
        // Reads the other id through getIdentificador() rather than the field. A subclass that
        // answers through the getter, such as a provider proxy, is compared by that value.
        return identificador.equals(((Colaborador) o).getIdentificador());
    }

    /**
     * Matches equals: collaborators with equal ids get equal hashes, and id 5 hashes to
     * Long.valueOf(5).hashCode(), which is 5. An instance without an id uses Object's identity
     * hash, in line with the reference check that equals then makes.
     */
    @Override
    public int hashCode() {
        return identificador == null ? super.hashCode() : identificador.hashCode();
    }

    /**
     * Payment type as a raw Short, stored as given.
     */
    @Column(name = "TIPO_PAGAMENTO")
    public Short getTipoPagamento() {
        return tipoPagamento;
    }

    public void setTipoPagamento(Short tipoPagamento) {
        this.tipoPagamento = tipoPagamento;
    }

    /**
     * Inverse side of EsocPreEvento.colaborador, with the foreign key on EsocPreEvento. Adding an
     * event to this list without setting its colaborador writes nothing. No cascade is declared,
     * so each EsocPreEvento is persisted on its own.
     */
    @OneToMany(mappedBy = "colaborador")
    public List<EsocPreEvento> getPreEventosEsocial() {
        return preEventosEsocial;
    }

    public void setPreEventosEsocial(List<EsocPreEvento> preEventosEsocial) {
        this.preEventosEsocial = preEventosEsocial;
    }

    /**
     * Shows the person's name: String.valueOf turns a null nome into the text null, and a missing
     * Pessoa also gives null. Calling it touches the lazy pessoa reference.
     */
    @Override
    public String toString() {
        return getPessoa() != null ? String.valueOf(getPessoa().getNome()) : "null";
    }
}
