/*
 * Entity for OPER_REGIM_CAIXA_SPED_PIS_COFIN with only a generated key. Its table and id column
 * names are truncated forms that must match the schema exactly.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "OPER_REGIM_CAIXA_SPED_PIS_COFIN")
public class OperacoesRegimeCaixaSpedPisCofins {

    private Long identificador;

    @Id
    @GeneratedValue
    @Column(name = "ID_OPER_REGI_CAIX_SPED_PIS_COFI")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }
}
