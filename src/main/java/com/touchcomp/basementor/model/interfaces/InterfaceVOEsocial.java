package com.touchcomp.basementor.model.interfaces;

/**
 * An entity an eSocial pre-event can report.
 */
public interface InterfaceVOEsocial {

    Long getIdentificador();
}
