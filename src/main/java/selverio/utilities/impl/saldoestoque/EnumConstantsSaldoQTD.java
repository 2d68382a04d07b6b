package selverio.utilities.impl.saldoestoque;

/**
 * Which quantities the stock balance lookups take.
 */
public enum EnumConstantsSaldoQTD {

    TIPO_SALDO_QTQ_TUDO((short) 0);

    public final Short value;

    EnumConstantsSaldoQTD(Short value) {
        this.value = value;
    }
}
