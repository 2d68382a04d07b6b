/*
 * Input that describes a local user: its local ID, an active marker stored as a Short, the
 * person's data as a VOPessoa, and the CNPJs of its companies packed into one string.
 */
package com.touchcomp.touchvomodel.webservices.touch.input;

import com.touchcomp.touchvomodel.vo.VOPessoa;

public class TEMPUsuario {

    private Long idUsuarioLocal;
    private Short ativo;
    /**
     * One String may hold several CNPJs. No separator is defined here, so sender and receiver must
     * agree on one.
     */
    private String cnpjsEmpresas;
    private VOPessoa pessoa;

    public Long getIdUsuarioLocal() {
        return idUsuarioLocal;
    }

    public void setIdUsuarioLocal(Long idUsuarioLocal) {
        this.idUsuarioLocal = idUsuarioLocal;
    }

    public Short getAtivo() {
        return ativo;
    }

    public void setAtivo(Short ativo) {
        this.ativo = ativo;
    }

    public String getCnpjsEmpresas() {
        return cnpjsEmpresas;
    }

    public void setCnpjsEmpresas(String cnpjsEmpresas) {
        this.cnpjsEmpresas = cnpjsEmpresas;
    }

    public VOPessoa getPessoa() {
        return pessoa;
    }

    public void setPessoa(VOPessoa pessoa) {
        this.pessoa = pessoa;
    }
}
