/*
 * The rows of fixed key the code names, run by the start once the schema exists: the eSocial event
 * types (ConstantsESocial.REGISTRO_* and the keys of the table events), the collaborator types the
 * selections compare and the DIRF event type of the taxable income. Each start leaves one row per
 * key and keeps the other rows; the shared HIBERNATE_SEQUENCE is moved past these keys, so a row
 * saved later through Hibernate takes another key.
 */
execute block as
declare variable ID integer = 1;
begin
    while (ID <= 32) do
    begin
        if (ID not in (6, 7, 9, 11, 12)) then
            update or insert into TIPO_EVENTO_ESOCIAL (ID_TIPO_EVENTO_ESOCIAL) values (:ID) matching (ID_TIPO_EVENTO_ESOCIAL);
        ID = ID + 1;
    end
    update or insert into TIPO_COLABORADOR (ID_TIPO_COLABORADOR, DESCRICAO) values (0, 'Empregado') matching (ID_TIPO_COLABORADOR);
    update or insert into TIPO_COLABORADOR (ID_TIPO_COLABORADOR, DESCRICAO) values (1, 'Autônomo') matching (ID_TIPO_COLABORADOR);
    update or insert into TIPO_COLABORADOR (ID_TIPO_COLABORADOR, DESCRICAO) values (2, 'Autônomo frete') matching (ID_TIPO_COLABORADOR);
    update or insert into TIPO_COLABORADOR (ID_TIPO_COLABORADOR, DESCRICAO) values (3, 'Menor aprendiz') matching (ID_TIPO_COLABORADOR);
    update or insert into TIPO_COLABORADOR (ID_TIPO_COLABORADOR, DESCRICAO) values (4, 'Estagiário') matching (ID_TIPO_COLABORADOR);
    update or insert into TIPO_COLABORADOR (ID_TIPO_COLABORADOR, DESCRICAO) values (7, 'Sócio') matching (ID_TIPO_COLABORADOR);
    update or insert into TIPO_EVENTO_DIRF (ID_TIPO_EVENTO_DIRF, DESCRICAO) values (1, 'Rendimentos tributáveis') matching (ID_TIPO_EVENTO_DIRF);
    if (gen_id(HIBERNATE_SEQUENCE, 0) < 32) then
        ID = gen_id(HIBERNATE_SEQUENCE, 32 - gen_id(HIBERNATE_SEQUENCE, 0));
end
