/*
 * A plain yes or no choice; no stored code goes with either constant.
 */
package com.touchcomp.basementor.constants.enums;

public enum EnumConstantsMentorSimNao {

    SIM,
    NAO
}
