/*
 * Maps table CONFIG_EMAIL_OBJECT to an entity that pairs a class name with three Short switches,
 * one each for save, update and delete. It only stores these values, so how they are matched and
 * acted on lies in the code that reads them.
 */
package com.touchcomp.basementor.model.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CONFIG_EMAIL_OBJECT")
public class ConfigEmailObject {

    private Long identificador;
    private String classe;
    private Short enviarAoSalvar;
    private Short enviarAoAtualizar;
    private Short enviarAoDeletar;

    @Id
    @GeneratedValue
    @Column(name = "ID_CONFIG_EMAIL_OBJECT")
    public Long getIdentificador() {
        return identificador;
    }

    public void setIdentificador(Long identificador) {
        this.identificador = identificador;
    }

    /**
     * classe is free text up to 300 characters. Nothing here checks that it names an existing
     * class, so a misspelt value is stored as given and simply matches nothing.
     */
    @Column(name = "CLASSE", length = 300)
    public String getClasse() {
        return classe;
    }

    public void setClasse(String classe) {
        this.classe = classe;
    }

    /**
     * The three switches are independent nullable Shorts, and any of them may be set without the
     * others.
     */
    @Column(name = "ENVIAR_AO_SALVAR")
    public Short getEnviarAoSalvar() {
        return enviarAoSalvar;
    }

    public void setEnviarAoSalvar(Short enviarAoSalvar) {
        this.enviarAoSalvar = enviarAoSalvar;
    }

    @Column(name = "ENVIAR_AO_ATUALIZAR")
    public Short getEnviarAoAtualizar() {
        return enviarAoAtualizar;
    }

    public void setEnviarAoAtualizar(Short enviarAoAtualizar) {
        this.enviarAoAtualizar = enviarAoAtualizar;
    }

    @Column(name = "ENVIAR_AO_DELETAR")
    public Short getEnviarAoDeletar() {
        return enviarAoDeletar;
    }

    public void setEnviarAoDeletar(Short enviarAoDeletar) {
        this.enviarAoDeletar = enviarAoDeletar;
    }
}
