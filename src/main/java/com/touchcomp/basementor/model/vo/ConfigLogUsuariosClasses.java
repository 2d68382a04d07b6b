/*
 * Maps one row of CONFIG_LOG_USUARIOS_CLASSES: a class text of up to 300 characters, linked to a
 * single ConfigLogUsuarios row through ID_CONFIG_LOG_USUARIOS. The mappings sit on the getters, so
 * JPA uses property access and reads and writes state through these getters and setters.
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
@Table(name = "CONFIG_LOG_USUARIOS_CLASSES")
public class ConfigLogUsuariosClasses {

    private Long identificador;
    private String classe;
    private ConfigLogUsuarios configLogUsuarios;

    @Id
    @GeneratedValue
    @Column(name = "ID_CONFIG_LOG_USUARIOS_CLASSES")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "CLASSE", length = 300)
    public String getClasse() {
        return classe;
    }

    public void setClasse(String classe) {
        this.classe = classe;
    }

    /**
     * This side owns the link, so the object set here is what gets written to
     * ID_CONFIG_LOG_USUARIOS. The referenced row is fetched only when its state is first read.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_CONFIG_LOG_USUARIOS")
    public ConfigLogUsuarios getConfigLogUsuarios() {
        return configLogUsuarios;
    }

    public void setConfigLogUsuarios(ConfigLogUsuarios configLogUsuarios) {
        this.configLogUsuarios = configLogUsuarios;
    }
}
