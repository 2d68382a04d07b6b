/*
 * Archives the own-stock ledger SALDO_EST_PROPRIO up to a cut-off date, or brings it back
 * (DAOArquivaSaldoEstoque: executaArquivamento passes 1, desarquivarSaldos 0). Run by the start.
 *
 * ID_EMPRESA  the company whose movements are handled; 0 handles every company.
 * DATA_CORTE  the cut-off date; with none nothing is done.
 * ARQUIVAR    1 archives, 0 brings back.
 *
 * Archiving moves each movement dated up to DATA_CORTE (a row with SALDO_ARQUIVADO other than 1)
 * to SALDO_EST_PROPRIO_ARQ under the same identifier, and keeps in the ledger, per company, stock
 * center and grade/color, one balance row (SALDO_ARQUIVADO = 1) with the quantity and value of all
 * its archived movements, dated DATA_CORTE (an earlier balance row of the same key takes the later
 * date), so that the balance on the cut-off date and after it stays the same.
 * Bringing back moves the archived movements dated up to DATA_CORTE to the ledger again under their
 * identifiers, sets each balance row to the movements still archived for its key and deletes the
 * balance rows left with none.
 */
create or alter procedure PROC_MIGRA_SALDOS_EST_PROP_ARQ (
    ID_EMPRESA numeric(18, 0),
    DATA_CORTE date,
    ARQUIVAR smallint)
as
declare variable V_ID_EMPRESA numeric(18, 0);
declare variable V_ID_CENTRO_ESTOQUE numeric(18, 0);
declare variable V_ID_GRADE_COR numeric(18, 0);
declare variable V_QUANTIDADE double precision;
declare variable V_VALOR double precision;
begin
    if (DATA_CORTE is null) then
        exit;

    if (ARQUIVAR = 1) then
    begin
        insert into SALDO_EST_PROPRIO_ARQ (ID_SALDO_EST_PROPRIO_ARQ, VALOR, QUANTIDADE, DATA_MOVIMENTO,
                ID_CENTRO_ESTOQUE, ID_EMPRESA, ID_GRADE_COR)
            select s.ID_SALDO_EST_PROPRIO, s.VALOR, s.QUANTIDADE, s.DATA_MOVIMENTO,
                s.ID_CENTRO_ESTOQUE, s.ID_EMPRESA, s.ID_GRADE_COR
            from SALDO_EST_PROPRIO s
            where s.DATA_MOVIMENTO <= :DATA_CORTE
              and coalesce(s.SALDO_ARQUIVADO, 0) <> 1
              and (:ID_EMPRESA = 0 or s.ID_EMPRESA = :ID_EMPRESA);

        delete from SALDO_EST_PROPRIO s
            where s.DATA_MOVIMENTO <= :DATA_CORTE
              and coalesce(s.SALDO_ARQUIVADO, 0) <> 1
              and (:ID_EMPRESA = 0 or s.ID_EMPRESA = :ID_EMPRESA);

        /* A balance row of an earlier archiving that now also covers later movements takes the new date. */
        update SALDO_EST_PROPRIO s
            set s.DATA_MOVIMENTO = :DATA_CORTE
            where s.SALDO_ARQUIVADO = 1
              and (:ID_EMPRESA = 0 or s.ID_EMPRESA = :ID_EMPRESA)
              and exists (select 1 from SALDO_EST_PROPRIO_ARQ a
                          where a.ID_EMPRESA is not distinct from s.ID_EMPRESA
                            and a.ID_CENTRO_ESTOQUE is not distinct from s.ID_CENTRO_ESTOQUE
                            and a.ID_GRADE_COR is not distinct from s.ID_GRADE_COR
                            and a.DATA_MOVIMENTO > s.DATA_MOVIMENTO);

        /* Keys archived for the first time get their balance row. */
        for select a.ID_EMPRESA, a.ID_CENTRO_ESTOQUE, a.ID_GRADE_COR
            from SALDO_EST_PROPRIO_ARQ a
            where (:ID_EMPRESA = 0 or a.ID_EMPRESA = :ID_EMPRESA)
              and not exists (select 1 from SALDO_EST_PROPRIO s
                              where s.SALDO_ARQUIVADO = 1
                                and s.ID_EMPRESA is not distinct from a.ID_EMPRESA
                                and s.ID_CENTRO_ESTOQUE is not distinct from a.ID_CENTRO_ESTOQUE
                                and s.ID_GRADE_COR is not distinct from a.ID_GRADE_COR)
            group by a.ID_EMPRESA, a.ID_CENTRO_ESTOQUE, a.ID_GRADE_COR
            into :V_ID_EMPRESA, :V_ID_CENTRO_ESTOQUE, :V_ID_GRADE_COR
        do
            insert into SALDO_EST_PROPRIO (ID_SALDO_EST_PROPRIO, VALOR, QUANTIDADE, DATA_MOVIMENTO,
                    ID_CENTRO_ESTOQUE, ID_EMPRESA, ID_GRADE_COR, SALDO_ARQUIVADO)
                values (next value for HIBERNATE_SEQUENCE, 0, 0, :DATA_CORTE,
                    :V_ID_CENTRO_ESTOQUE, :V_ID_EMPRESA, :V_ID_GRADE_COR, 1);
    end
    else
    begin
        insert into SALDO_EST_PROPRIO (ID_SALDO_EST_PROPRIO, VALOR, QUANTIDADE, DATA_MOVIMENTO,
                ID_CENTRO_ESTOQUE, ID_EMPRESA, ID_GRADE_COR, SALDO_ARQUIVADO)
            select a.ID_SALDO_EST_PROPRIO_ARQ, a.VALOR, a.QUANTIDADE, a.DATA_MOVIMENTO,
                a.ID_CENTRO_ESTOQUE, a.ID_EMPRESA, a.ID_GRADE_COR, 0
            from SALDO_EST_PROPRIO_ARQ a
            where a.DATA_MOVIMENTO <= :DATA_CORTE
              and (:ID_EMPRESA = 0 or a.ID_EMPRESA = :ID_EMPRESA);

        delete from SALDO_EST_PROPRIO_ARQ a
            where a.DATA_MOVIMENTO <= :DATA_CORTE
              and (:ID_EMPRESA = 0 or a.ID_EMPRESA = :ID_EMPRESA);

        delete from SALDO_EST_PROPRIO s
            where s.SALDO_ARQUIVADO = 1
              and (:ID_EMPRESA = 0 or s.ID_EMPRESA = :ID_EMPRESA)
              and not exists (select 1 from SALDO_EST_PROPRIO_ARQ a
                              where a.ID_EMPRESA is not distinct from s.ID_EMPRESA
                                and a.ID_CENTRO_ESTOQUE is not distinct from s.ID_CENTRO_ESTOQUE
                                and a.ID_GRADE_COR is not distinct from s.ID_GRADE_COR);
    end

    /* Each balance row holds the quantity and value of the movements archived for its key. */
    for select s.ID_EMPRESA, s.ID_CENTRO_ESTOQUE, s.ID_GRADE_COR,
            coalesce(sum(a.QUANTIDADE), 0), coalesce(sum(a.VALOR), 0)
        from SALDO_EST_PROPRIO s
        inner join SALDO_EST_PROPRIO_ARQ a
            on a.ID_EMPRESA is not distinct from s.ID_EMPRESA
           and a.ID_CENTRO_ESTOQUE is not distinct from s.ID_CENTRO_ESTOQUE
           and a.ID_GRADE_COR is not distinct from s.ID_GRADE_COR
        where s.SALDO_ARQUIVADO = 1
          and (:ID_EMPRESA = 0 or s.ID_EMPRESA = :ID_EMPRESA)
        group by s.ID_EMPRESA, s.ID_CENTRO_ESTOQUE, s.ID_GRADE_COR
        into :V_ID_EMPRESA, :V_ID_CENTRO_ESTOQUE, :V_ID_GRADE_COR, :V_QUANTIDADE, :V_VALOR
    do
        update SALDO_EST_PROPRIO s
            set s.QUANTIDADE = :V_QUANTIDADE, s.VALOR = :V_VALOR
            where s.SALDO_ARQUIVADO = 1
              and s.ID_EMPRESA is not distinct from :V_ID_EMPRESA
              and s.ID_CENTRO_ESTOQUE is not distinct from :V_ID_CENTRO_ESTOQUE
              and s.ID_GRADE_COR is not distinct from :V_ID_GRADE_COR;
end
