package com.touchcomp.basementorexceptions.exceptions.impl.esocial;

/**
 * Codes of the eSocial errors, with their message ({0} is the first argument).
 */
public enum EnumEsocial {

    ENTIDADE_NAO_MAPEADA_GERAR_PRE_EVENTO_ESOCIAL("Entidade não mapeada para gerar pré-evento do eSocial: {0}");

    public final String message;

    EnumEsocial(String message) {
        this.message = message;
    }
}
