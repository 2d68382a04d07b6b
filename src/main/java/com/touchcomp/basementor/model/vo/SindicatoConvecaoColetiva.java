/*
 * Maps the join table SINDICATO_CONVECAO_COLETIVA, where each row pairs one
 * CadastroConvencaoColetiva with one Sindicato through two lazy many-to-one foreign keys. This
 * entity owns both links, so the stored pairing is exactly what its setters hold when it is
 * flushed.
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
@Table(name = "SINDICATO_CONVECAO_COLETIVA")
public class SindicatoConvecaoColetiva {

    private Long identificador;
    private CadastroConvencaoColetiva cadastroConvencaoColetiva;
    private Sindicato sindicato;

    @Id
    @GeneratedValue
    @Column(name = "ID_SINDICATO_CONVECAO_COLETIVA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Lazy fetch means this getter may return a proxy that loads its data on first use, and that
     * use can fail once the persistence context is closed.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CADASTRO_CONVENCAO_COLETIVA")
    public CadastroConvencaoColetiva getCadastroConvencaoColetiva() {
        return cadastroConvencaoColetiva;
    }

    public void setCadastroConvencaoColetiva(CadastroConvencaoColetiva cadastroConvencaoColetiva) {
        this.cadastroConvencaoColetiva = cadastroConvencaoColetiva;
    }

    /**
     * Stored in ID_SINDICATO from the Sindicato key; a Sindicato that has no key yet cannot be
     * written here.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_SINDICATO")
    public Sindicato getSindicato() {
        return sindicato;
    }

    public void setSindicato(Sindicato sindicato) {
        this.sindicato = sindicato;
    }
}
