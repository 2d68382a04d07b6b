/*
 * Entity for LOG_USUARIOS_CONECTADOS holding only a login and a logout timestamp, with no link to
 * any user record in this mapping.
 */
package com.touchcomp.basementor.model.vo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LOG_USUARIOS_CONECTADOS")
public class LogUsuariosConectados {

    private Long identificador;
    private Date dataLogin;
    private Date dataLogout;

    @Id
    @GeneratedValue
    @Column(name = "ID_LOG_USUARIOS_CONECTADOS")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    @Column(name = "DATA_LOGIN")
    @Temporal(TemporalType.TIMESTAMP)
    public Date getDataLogin() {
        return dataLogin;
    }

    public void setDataLogin(Date dataLogin) {
        this.dataLogin = dataLogin;
    }

    /**
     * Nullable, so a row can exist with only dataLogin set. Nothing here checks that logout comes
     * after login.
     */
    @Column(name = "DATA_LOGOUT")
    @Temporal(TemporalType.TIMESTAMP)
    public Date getDataLogout() {
        return dataLogout;
    }

    public void setDataLogout(Date dataLogout) {
        this.dataLogout = dataLogout;
    }
}
