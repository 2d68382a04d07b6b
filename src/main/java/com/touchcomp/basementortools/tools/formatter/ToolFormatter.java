package com.touchcomp.basementortools.tools.formatter;

import contatocore.util.ContatoFormatUtil;

/**
 * The number helpers of ContatoFormatUtil under the name the newer code uses.
 */
public class ToolFormatter extends ContatoFormatUtil {
}
