/*
 * Maps OPCOES_CTF, a settings row tied to one Empresa through a lazy join on ID_EMPRESA. It holds
 * a Long PONTEIRO_ABASTECIMENTO value and a Short SINCRONIZAR_CTF value, both as nullable
 * wrappers.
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
@Table(name = "OPCOES_CTF")
public class OpcoesCtf {

    private Long identificador;
    private Long ponteiroAbastecimento;
    private Short sincronizarCtf;
    private Empresa empresa;

    @Id
    @GeneratedValue
    @Column(name = "ID_OPCOES_CTF")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Stored as a plain Long with no bounds checked in this class. A NULL column comes back as
     * null, so callers that unbox it must check first.
     */
    @Column(name = "PONTEIRO_ABASTECIMENTO")
    public Long getPonteiroAbastecimento() {
        return ponteiroAbastecimento;
    }

    public void setPonteiroAbastecimento(Long ponteiroAbastecimento) {
        this.ponteiroAbastecimento = ponteiroAbastecimento;
    }

    /**
     * No range of allowed values is enforced here. Any short, or null, is persisted as given.
     */
    @Column(name = "SINCRONIZAR_CTF")
    public Short getSincronizarCtf() {
        return sincronizarCtf;
    }

    public void setSincronizarCtf(Short sincronizarCtf) {
        this.sincronizarCtf = sincronizarCtf;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_EMPRESA")
    public Empresa getEmpresa() {
        return empresa;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }
}
