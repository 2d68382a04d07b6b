/*
 * JPA entity with a generated key, a registration day and lazy many-to-one links to a GrupoDeBaixa
 * and an Empresa. It does no computation, and the mapping annotations on its getters give property
 * access. Either link may be null because the join columns keep the default nullable setting.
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

@Entity
@Table(name = "RETORNO_CNAB_COBRANCA")
public class RetornoCnabCobranca {

    private Long identificador;
    private GrupoDeBaixa grupoBaixa;
    private Date dataCadastro;
    private Empresa empresa;

    @Id
    @GeneratedValue
    @Column(name = "ID_RETORNO_CNAB_COBRANCA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * The property name follows the getter, so JPQL queries must use grupoBaixa even though the
     * type is GrupoDeBaixa.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_GRUPO_DE_BAIXA")
    public GrupoDeBaixa getGrupoBaixa() {
        return grupoBaixa;
    }

    public void setGrupoBaixa(GrupoDeBaixa grupoBaixa) {
        this.grupoBaixa = grupoBaixa;
    }

    /**
     * Only the date part is stored, so any time of day on the Date passed in is lost.
     */
    @Column(name = "DATA_CADASTRO")
    @Temporal(TemporalType.DATE)
    public Date getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(Date dataCadastro) {
        this.dataCadastro = dataCadastro;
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
