/*
 * Plain holder of three independent values: a display description, the Class object and a name.
 * The setters check nothing, so any of them may be null.
 */
package com.touchcomp.basementortools.model.reflection;

/**
 * A mapped class with the name shown to a user.
 */
public class ClassInfo {

    private String descricao;
    private Class classType;
    private String name;

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Class getClassType() {
        return classType;
    }

    public void setClassType(Class classType) {
        this.classType = classType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
