/*
 * Entity for LOG_EMAIL_OBJECT that refers to another record only by strings: an id of up to 100
 * characters and an entity name of up to 300 characters. It also holds a short type code and a
 * lazy link to a ConfigEmailObject. Because the target is named by strings rather than a foreign
 * key, the database does not check that it exists.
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
@Table(name = "LOG_EMAIL_OBJECT")
public class LogEmailObject {

    private Long identificador;
    private String idObject;
    private Short type;
    private String entidade;
    private ConfigEmailObject configEmailObject;

    @Id
    @GeneratedValue
    @Column(name = "ID_LOG_EMAIL_OBJECT")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "ID_OBJECT", length = 100)
    public String getIdObject() {
        return idObject;
    }

    public void setIdObject(String idObject) {
        this.idObject = idObject;
    }

    /**
     * The Java property is type but the column is TIPO, so JPQL must use the property name.
     */
    @Column(name = "TIPO")
    public Short getType() {
        return type;
    }

    public void setType(Short type) {
        this.type = type;
    }

    @Column(name = "ENTIDADE", length = 300)
    public String getEntidade() {
        return entidade;
    }

    public void setEntidade(String entidade) {
        this.entidade = entidade;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONFIG_EMAIL_OBJECT")
    public ConfigEmailObject getConfigEmailObject() {
        return configEmailObject;
    }

    public void setConfigEmailObject(ConfigEmailObject configEmailObject) {
        this.configEmailObject = configEmailObject;
    }
}
