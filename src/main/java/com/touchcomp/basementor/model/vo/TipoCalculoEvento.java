/*
 * JPA entity for table TIPO_CALCULO_EVENTO that holds an Evento and a TipoCalculo alongside Short
 * flag columns, eSocial classification references, debit and credit PlanoConta links and an
 * inverse-side list of EsocPreEvento rows. Every association is lazy and every mapping sits on a
 * getter, so the provider goes through the accessors. Identity for equals and hashCode comes from
 * the generated key once it exists and from object identity before that, which decides how
 * instances behave in sets and maps across a persist.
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
import com.touchcomp.basementor.model.interfaces.InterfaceVOEsocial;
import java.util.ArrayList;
import java.util.List;
import javax.persistence.OneToMany;

@Entity
@Table(name = "TIPO_CALCULO_EVENTO")
public class TipoCalculoEvento implements InterfaceVOEsocial {

    private Long identificador;
    /**
     * The Short fields from here on are nullable codes this class stores without reading; unboxing
     * a null one into a short throws NullPointerException.
     */
    private Short compoeDissidioColetivo;
    private Short media13Salario;
    private Evento evento;
    private TipoCalculo tipoCalculo;
    private Short mediaAfastamentos;
    private Short converterRerenciaHora;
    private Short incidenciaInss;
    private Short incidenciaIrrf;
    private Short contribuicaoSindical;
    private EsocTipoRubrica esocTipoRubrica;
    private EsocRubricasFolhaPagamento esocRubricasFolhaPagamento;
    private Short compoeCustoColaborador;
    private PlanoConta planoContaDeb;
    private PlanoConta planoContaCred;
    private EsocIncidenciaRubrica esocRubricaPrevidencia;
    private EsocIncidenciaRubrica esocRubricaIrrf;
    private EsocIncidenciaRubrica esocRubricaFgts;
    private Short ativo;
    /**
     * Starts as an empty ArrayList so a new instance's getter never returns null, though
     * setPreEventosEsocial can still store null.
     */
    private List<EsocPreEvento> preEventosEsocial = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_TIPO_CALCULO_EVENTO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "COMPOE_DISSIDIO_COLETIVO")
    public Short getCompoeDissidioColetivo() {
        return compoeDissidioColetivo;
    }

    public void setCompoeDissidioColetivo(Short compoeDissidioColetivo) {
        this.compoeDissidioColetivo = compoeDissidioColetivo;
    }

    @Column(name = "MEDIA_13_SALARIO")
    public Short getMedia13Salario() {
        return media13Salario;
    }

    public void setMedia13Salario(Short media13Salario) {
        this.media13Salario = media13Salario;
    }

    /**
     * Lazy like every association here: the referenced row may be fetched only when first read,
     * which needs an open persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EVENTO")
    public Evento getEvento() {
        return evento;
    }

    public void setEvento(Evento evento) {
        this.evento = evento;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_TIPO_CALCULO")
    public TipoCalculo getTipoCalculo() {
        return tipoCalculo;
    }

    public void setTipoCalculo(TipoCalculo tipoCalculo) {
        this.tipoCalculo = tipoCalculo;
    }

    @Column(name = "MEDIA_AFASTAMENTOS")
    public Short getMediaAfastamentos() {
        return mediaAfastamentos;
    }

    public void setMediaAfastamentos(Short mediaAfastamentos) {
        this.mediaAfastamentos = mediaAfastamentos;
    }

    @Column(name = "CONVERTER_RERENCIA_HORA")
    public Short getConverterRerenciaHora() {
        return converterRerenciaHora;
    }

    public void setConverterRerenciaHora(Short converterRerenciaHora) {
        this.converterRerenciaHora = converterRerenciaHora;
    }

    @Column(name = "INCIDENCIA_INSS")
    public Short getIncidenciaInss() {
        return incidenciaInss;
    }

    public void setIncidenciaInss(Short incidenciaInss) {
        this.incidenciaInss = incidenciaInss;
    }

    @Column(name = "INCIDENCIA_IRRF")
    public Short getIncidenciaIrrf() {
        return incidenciaIrrf;
    }

    public void setIncidenciaIrrf(Short incidenciaIrrf) {
        this.incidenciaIrrf = incidenciaIrrf;
    }

    @Column(name = "CONTRIBUICAO_SINDICAL")
    public Short getContribuicaoSindical() {
        return contribuicaoSindical;
    }

    public void setContribuicaoSindical(Short contribuicaoSindical) {
        this.contribuicaoSindical = contribuicaoSindical;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ESOC_TIPO_RUBRICA")
    public EsocTipoRubrica getEsocTipoRubrica() {
        return esocTipoRubrica;
    }

    public void setEsocTipoRubrica(EsocTipoRubrica esocTipoRubrica) {
        this.esocTipoRubrica = esocTipoRubrica;
    }

    /**
     * The join column name is truncated to ID_ESOC_RUBRICAS_FOLHA_PAGAMENT; keep that exact
     * spelling when writing queries or DDL.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ESOC_RUBRICAS_FOLHA_PAGAMENT")
    public EsocRubricasFolhaPagamento getEsocRubricasFolhaPagamento() {
        return esocRubricasFolhaPagamento;
    }

    public void setEsocRubricasFolhaPagamento(EsocRubricasFolhaPagamento esocRubricasFolhaPagamento) {
        this.esocRubricasFolhaPagamento = esocRubricasFolhaPagamento;
    }

    /**
     * Falls back to reference equality when this key is null or o is not a TipoCalculoEvento;
     * otherwise compares keys. Example: two loaded instances with key 7 are equal, while two
     * unsaved instances are equal only if they are the same object.
     */
    @Override
    public boolean equals(Object o) {
        if (identificador == null || !(o instanceof TipoCalculoEvento)) {
            return this == o;
        }
        // Uses the getter on o so that a lazy proxy subclass reports its key; if o has no key yet,
        // Long.equals(null) yields false.
        return identificador.equals(((TipoCalculoEvento) o).getIdentificador());
    }

    /**
     * Matches equals: key 7 hashes to Long.hashCode(7) = 7, and an unsaved instance uses the
     * identity hash. Since the hash changes when the key is set, add unsaved instances to
     * hash-based sets or maps only after they are persisted.
     */
    @Override
    public int hashCode() {
        return identificador == null ? super.hashCode() : identificador.hashCode();
    }

    @Column(name = "COMPOE_CUSTO_COLABORADOR")
    public Short getCompoeCustoColaborador() {
        return compoeCustoColaborador;
    }

    public void setCompoeCustoColaborador(Short compoeCustoColaborador) {
        this.compoeCustoColaborador = compoeCustoColaborador;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_DEB")
    public PlanoConta getPlanoContaDeb() {
        return planoContaDeb;
    }

    public void setPlanoContaDeb(PlanoConta planoContaDeb) {
        this.planoContaDeb = planoContaDeb;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PLANO_CONTA_CRED")
    public PlanoConta getPlanoContaCred() {
        return planoContaCred;
    }

    public void setPlanoContaCred(PlanoConta planoContaCred) {
        this.planoContaCred = planoContaCred;
    }

    /**
     * This and the next two links target the same EsocIncidenciaRubrica type and differ only by
     * join column, so each may point to a different row.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ESOC_RUBRICA_PREVIDENCIA")
    public EsocIncidenciaRubrica getEsocRubricaPrevidencia() {
        return esocRubricaPrevidencia;
    }

    public void setEsocRubricaPrevidencia(EsocIncidenciaRubrica esocRubricaPrevidencia) {
        this.esocRubricaPrevidencia = esocRubricaPrevidencia;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ESOC_RUBRICA_IRRF")
    public EsocIncidenciaRubrica getEsocRubricaIrrf() {
        return esocRubricaIrrf;
    }

    public void setEsocRubricaIrrf(EsocIncidenciaRubrica esocRubricaIrrf) {
        this.esocRubricaIrrf = esocRubricaIrrf;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ESOC_RUBRICA_FGTS")
    public EsocIncidenciaRubrica getEsocRubricaFgts() {
        return esocRubricaFgts;
    }

    public void setEsocRubricaFgts(EsocIncidenciaRubrica esocRubricaFgts) {
        this.esocRubricaFgts = esocRubricaFgts;
    }

    /**
     * Inverse side of a mapping owned by a property named tipoCalculo on EsocPreEvento, with no
     * cascade: adding to or removing from this list writes nothing, so set that property on each
     * EsocPreEvento and persist it directly.
     */
    @OneToMany(mappedBy = "tipoCalculo")
    public List<EsocPreEvento> getPreEventosEsocial() {
        return preEventosEsocial;
    }

    public void setPreEventosEsocial(List<EsocPreEvento> preEventosEsocial) {
        this.preEventosEsocial = preEventosEsocial;
    }

    @Column(name = "ATIVO")
    public Short getAtivo() {
        return ativo;
    }

    public void setAtivo(Short ativo) {
        this.ativo = ativo;
    }
}
