package com.touchcomp.basementor.constants.enums;

/**
 * The formats a BI is printed in.
 */
public enum ConstEnumFormImprBI {

    PDF
}
