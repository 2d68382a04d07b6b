/*
 * Maps PROCEDIMENTO_PREV_MANUTENCAO, a row that points to one ServicoPrevManutencao through a lazy
 * many-to-one join.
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
@Table(name = "PROCEDIMENTO_PREV_MANUTENCAO")
public class ProcedimentoPrevManutencao {

    private Long identificador;
    private ServicoPrevManutencao servicoProcedimento;

    @Id
    @GeneratedValue
    @Column(name = "ID_PROCEDIMENTO_PREV_MANUTENCAO")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The property is named servicoProcedimento while its column is ID_SERVICO_PREV_MANUTENCAO, so
     * JPQL queries must use the property name. The service loads on first access, inside an open
     * persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SERVICO_PREV_MANUTENCAO")
    public ServicoPrevManutencao getServicoProcedimento() {
        return servicoProcedimento;
    }

    public void setServicoProcedimento(ServicoPrevManutencao servicoProcedimento) {
        this.servicoProcedimento = servicoProcedimento;
    }
}
