package com.touchcomp.basementor.constants.enums;

/**
 * How an eSocial pre-event was created (EsocPreEvento.formaGeracao).
 */
public enum EnumEsocialFormaGerEvento {

    TIPO_EVENTO_AUTOMATICO((short) 0);

    public final short value;

    EnumEsocialFormaGerEvento(short value) {
        this.value = value;
    }
}
