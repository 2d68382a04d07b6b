/*
 * Checked exception with a message, used to refuse the input of a product cost calculation.
 */
package com.touchcomp.basementorexceptions.exceptions.impl.engenhariaprodutos;

public class ExceptionEngProdutos extends Exception {

    public ExceptionEngProdutos(String message) {
        super(message);
    }
}
