/*
 * Entity in ESOC_VALORES5011 that holds a period date and a lazy link to an EsocEvento. It owns
 * two child lists, EsocValoresOutrasEntidades and EsocEstabelecimentos5011, whose rows are saved
 * and deleted with it. Each child's own esocValores5011 property holds the foreign key, so a child
 * must be pointed at this parent as well as added to the list. EsocLotacaoTributaria5011 rows in
 * turn point at an establishment through estabelecimento5011.
 */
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
@Table(name = "ESOC_VALORES5011")
public class EsocValores5011 {

    private Long identificador;
    private Date periodoApuracao;
    private EsocEvento esocEvento;
    private List<EsocValoresOutrasEntidades> esocValoresOutrasEntidades = new ArrayList<>();
    private List<EsocEstabelecimentos5011> estabelecimentos = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_ESOC_VALORES5011")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * TemporalType.DATE keeps only the day, so a period set with a time of day reads back at
     * midnight after a reload.
     */
    @Column(name = "PERIODO_APURACAO")
    @Temporal(TemporalType.DATE)
    public Date getPeriodoApuracao() {
        return periodoApuracao;
    }

    public void setPeriodoApuracao(Date periodoApuracao) {
        this.periodoApuracao = periodoApuracao;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ESOC_EVENTO")
    public EsocEvento getEsocEvento() {
        return esocEvento;
    }

    public void setEsocEvento(EsocEvento esocEvento) {
        this.esocEvento = esocEvento;
    }

    /**
     * orphanRemoval deletes a child that is removed from this list when the session flushes.
     * cascade ALL also removes every child when this record is removed.
     */
    @OneToMany(mappedBy = "esocValores5011", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<EsocValoresOutrasEntidades> getEsocValoresOutrasEntidades() {
        return esocValoresOutrasEntidades;
    }

    public void setEsocValoresOutrasEntidades(List<EsocValoresOutrasEntidades> esocValoresOutrasEntidades) {
        this.esocValoresOutrasEntidades = esocValoresOutrasEntidades;
    }

    /**
     * The same rules apply here as for the other list: the child's esocValores5011 must point
     * here, and taking a child out of the list deletes its row.
     */
    @OneToMany(mappedBy = "esocValores5011", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<EsocEstabelecimentos5011> getEstabelecimentos() {
        return estabelecimentos;
    }

    public void setEstabelecimentos(List<EsocEstabelecimentos5011> estabelecimentos) {
        this.estabelecimentos = estabelecimentos;
    }
}
