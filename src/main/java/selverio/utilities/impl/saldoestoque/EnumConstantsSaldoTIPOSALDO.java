package selverio.utilities.impl.saldoestoque;

/**
 * The balance kind the stock balance lookups sum.
 */
public enum EnumConstantsSaldoTIPOSALDO {

    TIPO_SALDO_PRODUTO((short) 0);

    public final Short value;

    EnumConstantsSaldoTIPOSALDO(Short value) {
        this.value = value;
    }
}
