package com.touchcomp.basementor.constants.enums;

/**
 * What an eSocial pre-event does to the record it reports (EsocPreEvento.tipoEvento).
 */
public enum EnumEsocialTipoEvento {

    TIPO_EVENTO_INCLUSAO((short) 0),
    TIPO_EVENTO_ALTERACAO((short) 1),
    TIPO_EVENTO_EXCLUSAO((short) 2);

    public final short value;

    EnumEsocialTipoEvento(short value) {
        this.value = value;
    }
}
