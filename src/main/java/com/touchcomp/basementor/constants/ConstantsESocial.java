package com.touchcomp.basementor.constants;

/**
 * Identifiers of the eSocial event types (TipoEventoEsocial), equal to the event's code.
 */
public interface ConstantsESocial {

    Long REGISTRO_2200 = 2200L;
}
