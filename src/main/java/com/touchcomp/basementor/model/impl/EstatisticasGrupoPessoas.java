package com.touchcomp.basementor.model.impl;

/**
 * The statistics of a group of people: the same figures over every person of the group.
 */
public class EstatisticasGrupoPessoas extends EstatisticasPessoa {
}
