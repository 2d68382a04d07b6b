/*
 * Groups the OrdemServicoAlteracaoDataProgramacao rows produced in one run under a single record,
 * stamped with an Empresa and a generation date. The child rows hold the foreign key. Every
 * persistence operation on this entity cascades to them, so saving or deleting it saves or deletes
 * the whole batch.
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
@Table(name = "GERAC_ORDEM_SERVIC_PLANO_MANUTE")
public class GeracaoOrdemServicoPlanoManutencao {

    private Long identificador;
    private Empresa empresa;
    private Date dataGeracao;
    private List<OrdemServicoAlteracaoDataProgramacao> ordensServico = new ArrayList<>();

    @Id
    @GeneratedValue
    @Column(name = "ID_GERA_ORDEM_SERVI_PLANO_MANUT")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The Empresa is fetched lazily, so only ID_EMPRESA is read with this row.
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
     * Stored as DATE, so a value set at 14:30 on a given day reads back at midnight of that day.
     */
    @Column(name = "DATA_GERACAO")
    @Temporal(TemporalType.DATE)
    public Date getDataGeracao() {
        return dataGeracao;
    }

    public void setDataGeracao(Date dataGeracao) {
        this.dataGeracao = dataGeracao;
    }

    /**
     * The child's geracaoOrdemServicoPlanoManutencao property owns the link. A child added here
     * must also point back to this entity, or its foreign key is left empty. Removing a child from
     * the list deletes its row.
     */
    @OneToMany(mappedBy = "geracaoOrdemServicoPlanoManutencao", cascade = CascadeType.ALL, orphanRemoval = true)
    public List<OrdemServicoAlteracaoDataProgramacao> getOrdensServico() {
        return ordensServico;
    }

    public void setOrdensServico(List<OrdemServicoAlteracaoDataProgramacao> ordensServico) {
        this.ordensServico = ordensServico;
    }
}
