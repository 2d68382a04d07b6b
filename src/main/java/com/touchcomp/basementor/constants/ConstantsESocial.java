package com.touchcomp.basementor.constants;

/**
 * Identifiers of the eSocial event types (TipoEventoEsocial), equal to the event's code, and codes
 * of the eSocial tables.
 */
public interface ConstantsESocial {

    Long REGISTRO_2200 = 2200L;

    /**
     * Nature of the rubric (table 3) of the alimony paid.
     */
    String CODIGO_PENSAO_ALIMENTICIA = "9213";
}
