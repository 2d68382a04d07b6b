package selverio.utilities.impl.saldoestoque;

/**
 * What the stock balance lookups load: quantities, values or both.
 */
public enum EnumConstantsSaldoTIPOCARREGAMENTO {

    TIPO_SALDO_QTQ_VLR_SOMENTE_VALOR((short) 0);

    public final Short value;

    EnumConstantsSaldoTIPOCARREGAMENTO(Short value) {
        this.value = value;
    }
}
