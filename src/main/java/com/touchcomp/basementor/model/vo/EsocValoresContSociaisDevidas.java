/*
 * Maps one row of ESOC_VALORE_CONT_SOCIAI_DEVIDAS, which ties a codigoReceita string to an
 * EsocEstabelecimentos5011 owner and an EsocCodigoRecolhimento reference. The mapping annotations
 * sit on the getters, so the JPA provider uses property access. It reads and writes state through
 * these getters and setters, so any logic added to them runs on every load and save.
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
@Table(name = "ESOC_VALORE_CONT_SOCIAI_DEVIDAS")
public class EsocValoresContSociaisDevidas {

    private Long identificador;
    private EsocEstabelecimentos5011 estabelecimento5011;
    private String codigoReceita;
    private EsocCodigoRecolhimento esocCodigoRecolhimento;

    @Id
    @GeneratedValue
    @Column(name = "ID_ESOC_VALOR_CONT_SOCIA_DEVIDA")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * Lazy, so the establishment row is fetched on first access, and that access needs an open
     * persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ESTABELECIMENTO5011")
    public EsocEstabelecimentos5011 getEstabelecimento5011() {
        return estabelecimento5011;
    }

    public void setEstabelecimento5011(EsocEstabelecimentos5011 estabelecimento5011) {
        this.estabelecimento5011 = estabelecimento5011;
    }

    @Column(name = "CODIGO_RECEITA")
    public String getCodigoReceita() {
        return codigoReceita;
    }

    public void setCodigoReceita(String codigoReceita) {
        this.codigoReceita = codigoReceita;
    }

    /**
     * Many rows may share one recolhimento code row, because the link is many-to-one.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_ESOC_CODIGO_RECOLHIMENTO")
    public EsocCodigoRecolhimento getEsocCodigoRecolhimento() {
        return esocCodigoRecolhimento;
    }

    public void setEsocCodigoRecolhimento(EsocCodigoRecolhimento esocCodigoRecolhimento) {
        this.esocCodigoRecolhimento = esocCodigoRecolhimento;
    }
}
