/*
 * Balance of the bank account ID_CONTA at the end of each day from DATA_INICIAL to DATA_FINAL: its
 * credits (DEB_CRED 1) less its debits in MOVIMENTO_BANCARIO with DATA_LANCAMENTO up to that day.
 * Run by the start; read by UtilityMovimentoBancario's statement.
 */
create or alter procedure SALDO_BANCO_EMISSAO (
    ID_CONTA numeric(18, 0),
    DATA_INICIAL date,
    DATA_FINAL date)
returns (
    ID_CONTA_VLR numeric(18, 0),
    DATA_SALDO date,
    VALOR_SALDO numeric(15, 2))
as
begin
    ID_CONTA_VLR = ID_CONTA;
    DATA_SALDO = DATA_INICIAL;
    while (DATA_SALDO <= DATA_FINAL) do
    begin
        select coalesce(sum(iif(DEB_CRED = 1, VALOR, -VALOR)), 0) from MOVIMENTO_BANCARIO
            where ID_CONTA_VALOR = :ID_CONTA and DATA_LANCAMENTO <= :DATA_SALDO
            into VALOR_SALDO;
        suspend;
        DATA_SALDO = DATA_SALDO + 1;
    end
end
