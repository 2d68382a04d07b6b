/*
 * Carries out the NF-e exchanges with SEFAZ: service status, sending and querying billing batches,
 * invoice status, event batches, number voiding and distribution queries. Each request is built
 * from stored records, sent through one of the seven clients a version subclass passes in, and the
 * answer written back; most exchanges reload their record by identifier first and return the
 * client's answer with the updated record as its auxiliary value. Protocols and event answers are
 * matched by access key and handed to the subclass's abstract hooks with the company's billing and
 * relationship options. Every public exchange runs inside trocar, so failures surface as
 * NFeException.
 */
package selverio.service.impl.nfesefaz;

import com.touchcomp.basementor.model.vo.Complemento;
import com.touchcomp.basementor.model.vo.ConsultaNFeDest;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EventoNFe;
import com.touchcomp.basementor.model.vo.EvtNFeCancelamento;
import com.touchcomp.basementor.model.vo.EvtNFeEpec;
import com.touchcomp.basementor.model.vo.EvtNFeManifestoDest;
import com.touchcomp.basementor.model.vo.InutilizacaoNumeracaoNFe;
import com.touchcomp.basementor.model.vo.ItemNotaFiscalPropria;
import com.touchcomp.basementor.model.vo.LoteEventosNFe;
import com.touchcomp.basementor.model.vo.LoteFaturamentoNFe;
import com.touchcomp.basementor.model.vo.NotaFiscalPropria;
import com.touchcomp.basementor.model.vo.OpcoesFaturamento;
import com.touchcomp.basementor.model.vo.OpcoesRelacionamento;
import com.touchcomp.basementor.model.vo.TipoEmissaoNFe;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;
import com.touchcomp.basementor.model.vo.Usuario;
import com.touchcomp.basementortools.tools.string.ToolString;
import com.touchcomp.basementorxml.model.XMLNfePropria;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.GZIPInputStream;

import selverio.dao.CoreDAOFactory;
import selverio.dao.CoreGenericDAO;
import selverio.service.impl.notafiscalpropria.importarnfexml.UtilityImportarNotaPropria;

import nfe.exception.NFeException;
import nfe.model.TConsReciNFe;
import nfe.model.TConsSitNFe;
import nfe.model.TConsStatServ;
import nfe.model.TDistDFeInt;
import nfe.model.TEnvEvento;
import nfe.model.TEnviNFe;
import nfe.model.TEventoBase;
import nfe.model.TInutNFe;
import nfe.model.TNFe;
import nfe.model.TProtNFeBase;
import nfe.model.TRetConsReciNFe;
import nfe.model.TRetConsSitNFe;
import nfe.model.TRetConsStatServ;
import nfe.model.TRetDistDFeInt;
import nfe.model.TRetEnvEvento;
import nfe.model.TRetEnviNFe;
import nfe.model.TRetEventoBase;
import nfe.model.TRetInutNFe;
import nfe.model.TRetLote;
import nfe.services.NFeServico;
import nfe.services.NFeServico.EncapsuledMessageRec;

import utilities.MarshallerUtil;

/**
 * The exchanges with SEFAZ's NF-e web services, common to the versions: each request is built
 * from the records, sent through the version's clients, and the answer written back to the
 * records. The version's subclass hands in its clients and applies its protocols and events.
 */
public abstract class UtilSefazNFe {

    protected final Empresa empresa;
    protected final Usuario usuario;
    /**
     * Version string written into each NF-e and billing batch; 4.00 also switches batches to
     * synchronous processing.
     */
    private final String versao;
    private final NFeServico<TConsStatServ, TRetConsStatServ> status;
    private final NFeServico<TEnviNFe, TRetEnviNFe> recepcao;
    private final NFeServico<TConsReciNFe, TRetConsReciNFe> retRecepcao;
    private final NFeServico<TConsSitNFe, TRetConsSitNFe> consulta;
    private final NFeServico<TEnvEvento, TRetEnvEvento> eventos;
    private final NFeServico<TInutNFe, TRetInutNFe> inutilizacao;
    private final NFeServico<TDistDFeInt, TRetDistDFeInt> distribuicao;

    /**
     * Fields are final and set once, so one instance serves one company, user and version for its
     * lifetime.
     */
    protected UtilSefazNFe(Empresa empresa, Usuario usuario, String versao, NFeServico<TConsStatServ, TRetConsStatServ> status,
            NFeServico<TEnviNFe, TRetEnviNFe> recepcao, NFeServico<TConsReciNFe, TRetConsReciNFe> retRecepcao, NFeServico<TConsSitNFe, TRetConsSitNFe> consulta,
            NFeServico<TEnvEvento, TRetEnvEvento> eventos, NFeServico<TInutNFe, TRetInutNFe> inutilizacao, NFeServico<TDistDFeInt, TRetDistDFeInt> distribuicao) {
        this.empresa = empresa;
        this.usuario = usuario;
        this.versao = versao;
        this.status = status;
        this.recepcao = recepcao;
        this.retRecepcao = retRecepcao;
        this.consulta = consulta;
        this.eventos = eventos;
        this.inutilizacao = inutilizacao;
        this.distribuicao = distribuicao;
    }

    /**
     * Applies to the invoice a protocol of the version found in an answer; others are left alone.
     */
    protected abstract void aplicarProtocolo(Object protocolo, NotaFiscalPropria nota, OpcoesFaturamento opFat, OpcoesRelacionamento opRel) throws Exception;

    /**
     * A fresh event of the version, one per event of a batch; its class is also handed to the
     * marshaller for an event batch.
     */
    protected abstract TEventoBase novoEvento();

    /**
     * Called for each event before sending, with the built XML event and the stored event at the
     * same position.
     */
    protected abstract void eventoEnviado(TEventoBase t, EventoNFe p) throws Exception;

    /**
     * Called for each answer whose access key and event type match a sent event.
     */
    protected abstract void eventoRecebido(TRetEventoBase t, EventoNFe p, OpcoesFaturamento opFat, OpcoesRelacionamento opRel) throws Exception;

    /**
     * Turns a failure into an NFeException with the user's message; it never returns.
     */
    protected abstract void tratarExcecao(Exception e) throws NFeException;

    /**
     * One exchange as a lambda that may throw any exception, so trocar can handle every failure in
     * one place.
     */
    protected interface Troca<T> {

        T run() throws Exception;
    }

    /**
     * NFeException passes through untouched; any other failure goes to tratarExcecao, and the null
     * after it is reached only if that method returns.
     */
    protected <T> T trocar(Troca<T> troca) throws NFeException {
        try {
            return troca.run();
        } catch (NFeException e) {
            throw e;
        } catch (Exception e) {
            tratarExcecao(e);
            return null;
        }
    }

    /**
     * Looks the record up again by primary key through a generic DAO; the result is cast to T
     * unchecked.
     */
    protected <T> T recarregar(Class<T> classe, Long id) throws Exception {
        return (T) new CoreGenericDAO(classe).findByPrimaryKey(id);
    }

    /**
     * The company's billing options, read on each call; both option reads are passed along to the
     * protocol and event hooks.
     */
    protected OpcoesFaturamento opcoesFaturamento() throws Exception {
        return (OpcoesFaturamento) CoreDAOFactory.getInstance().getDAOOpcoesFaturamento().findByCriteriaUniqueResult("empresa", empresa, 0);
    }

    protected OpcoesRelacionamento opcoesRelacionamento() throws Exception {
        return (OpcoesRelacionamento) CoreDAOFactory.getInstance().getDAOOpcoesRelacionamento().findByCriteriaUniqueResult("empresa", empresa, 0);
    }

    /**
     * The company CNPJ as refined by ToolString.refina; it fills every CNPJ sent for the company
     * and the access key built in criarNFe.
     */
    private String cnpj() {
        return ToolString.refina(empresa.getPessoa().getComplemento().getCnpj());
    }

    /**
     * A new formatter per call, since SimpleDateFormat is not thread-safe; XXX writes the zone
     * offset with a colon.
     */
    private static String dataHora(Date data) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").format(data);
    }

    /**
     * Needs no stored record, so nothing is reloaded; environment and emission type code are sent
     * as text.
     */
    public EncapsuledMessageRec<TRetConsStatServ> consultaStatusServico(Short tpAmb, UnidadeFederativa uf, TipoEmissaoNFe tipoEmissao) throws NFeException {
        TConsStatServ c = new TConsStatServ();
        c.tpAmb = tpAmb.toString();
        c.cUF = uf.getCodIbge();
        c.tpEmis = tipoEmissao.getCodigo().toString();
        return trocar(() -> status.send(c));
    }

    /**
     * The NF-e of the invoice; an invoice without access key gets one, from the issuer's state
     * and CNPJ, the month, series, number, emission type and the invoice's identifier as code.
     */
    private TNFe criarNFe(NotaFiscalPropria nota, String tpEmis) {
        TNFe n = new TNFe();
        TNFe.InfNFe inf = n.infNFe;
        Complemento emit = empresa.getPessoa().getComplemento();
        inf.versao = versao;
        inf.ide.cUF = empresa.getPessoa().getEndereco().getCidade().getUf().getCodIbge();
        // Model 55 is fixed, both here and inside the access key below.
        inf.ide.mod = "55";
        inf.ide.serie = nota.getSerie();
        inf.ide.nNF = nota.getNumeroNota().toString();
        inf.ide.dhEmi = dataHora(nota.getDataEmissaoNota());
        inf.ide.tpEmis = tpEmis;
        // An existing key is kept, so resending an invoice reuses it. A new key joins state code,
        // year and month of emission, CNPJ, model, series, number, emission type and an 8-place
        // code from the invoice identifier, each widened with zeros to its place count.
        if (nota.getChaveNFE() == null) {
            String c = inf.ide.cUF + new SimpleDateFormat("yyMM").format(nota.getDataEmissaoNota()) + ToolString.completaZeros(cnpj(), 14, true) + inf.ide.mod
                    + ToolString.completaZeros(nota.getSerie(), 3, true) + ToolString.completaZeros(inf.ide.nNF, 9, true) + tpEmis
                    + ToolString.completaZeros(nota.getIdentificador().toString(), 8, true);
            int soma = 0;
            // Weights 2 to 9 are applied from the rightmost digit leftwards and restart at 2 after
            // 9, so the rightmost digit is weighted 2 and so is the ninth from the right.
            for (int i = c.length() - 1, peso = 2; i >= 0; i--, peso = peso == 9 ? 2 : peso + 1) {
                soma += (c.charAt(i) - '0') * peso;
            }
            // Remainders 0 and 1 give 11 and 10, which do not fit one digit and become 0; a
            // remainder of 5 gives 6.
            int dv = 11 - soma % 11;
            nota.setChaveNFE(c + (dv > 9 ? 0 : dv));
        }
        inf.id = "NFe" + nota.getChaveNFE();
        // Characters 35 to 42 fall on the 8-place code when the state code has two digits and the
        // emission type one, so cNF comes from the key even when the key was set in an earlier
        // run.
        inf.ide.cNF = nota.getChaveNFE().substring(35, 43);
        inf.emit.CNPJ = cnpj();
        inf.emit.xNome = empresa.getPessoa().getNome();
        inf.emit.IE = emit.getInscEst();
        Complemento dest = nota.getUnidadeFatCliente().getCliente().getPessoa().getComplemento();
        String doc = ToolString.refina(dest.getCnpj());
        // Eleven digits are sent as a CPF; any other length as a CNPJ.
        if (doc.length() == 11) {
            inf.dest.CPF = doc;
        } else {
            inf.dest.CNPJ = doc;
        }
        inf.dest.xNome = nota.getUnidadeFatCliente().getCliente().getPessoa().getNome();
        inf.dest.IE = dest.getInscEst();
        // The product total starts at zero and gathers each item's value; the invoice total vNF is
        // set to that sum alone.
        inf.total.vProd = 0.0;
        for (ItemNotaFiscalPropria i : nota.getItensNotaPropria()) {
            TNFe.Det d = new TNFe.Det();
            d.nItem = i.getNumeroItem();
            d.cProd = i.getProduto().getIdentificador().toString();
            d.xProd = i.getProduto().getNome();
            d.qCom = i.getQuantidadeTotal();
            d.vUnCom = i.getValorUnitario();
            d.vProd = i.getVrProduto();
            inf.det.add(d);
            inf.total.vProd += i.getVrProduto();
        }
        inf.total.vNF = inf.total.vProd;
        return n;
    }

    private TEnviNFe criarEnviNFe(LoteFaturamentoNFe lote) {
        TEnviNFe e = new TEnviNFe();
        e.versao = versao;
        e.idLote = lote.getIdentificador().toString();
        // Version 4.00 asks for synchronous processing; other versions send the batch to be
        // queried later by receipt.
        e.indSinc = "4.00".equals(versao) ? "1" : "0";
        for (NotaFiscalPropria n : lote.getNotasFiscais()) {
            // Each NF-e is built in the batch's invoice order with the batch's emission type, an
            // order prepararLote relies on.
            e.NFe.add(criarNFe(n, lote.getTipoEmissaoNFe().getCodigo().toString()));
        }
        return e;
    }

    /**
     * Builds and marshals the NF-e of a reloaded invoice without sending it, with emission type 1.
     */
    public String gerarArquivoNFeSemValidade(NotaFiscalPropria nf) throws NFeException {
        return trocar(() -> MarshallerUtil.mashall(criarNFe(recarregar(NotaFiscalPropria.class, nf.getIdentificador()), "1")));
    }

    public String gerarArquivoNFeSemValidade(LoteFaturamentoNFe lote) throws NFeException {
        return trocar(() -> MarshallerUtil.mashall(criarEnviNFe(recarregar(LoteFaturamentoNFe.class, lote.getIdentificador()))));
    }

    public String gerarArquivoLoteEventosSemValidade(LoteEventosNFe lote) throws NFeException {
        // Marshals the event batch without sending it; the version's event class goes to the
        // marshaller along with it.
        return trocar(() -> MarshallerUtil.mashall(criarEnvEvento(recarregar(LoteEventosNFe.class, lote.getIdentificador())), novoEvento().getClass()));
    }

    /**
     * The batch's NF-e, each kept in the XML store; in contingency on paper (FS, FS-DA) their
     * DANFE may be printed before SEFAZ authorizes them.
     */
    private TEnviNFe prepararLote(LoteFaturamentoNFe lote, boolean contingencia) throws Exception {
        TEnviNFe envi = criarEnviNFe(lote);
        // Index i pairs each built NF-e with its invoice because criarEnviNFe adds them in the
        // same order.
        for (int i = 0; i < envi.NFe.size(); i++) {
            NotaFiscalPropria n = lote.getNotasFiscais().get(i);
            // The invoice's XML record gets the marshalled NF-e as content and is saved before any
            // sending.
            XMLNfePropria x = UtilityImportarNotaPropria.createXmlNotaPropria(n);
            x.setConteudoXML(MarshallerUtil.mashall(envi.NFe.get(i)));
            UtilityImportarNotaPropria.saveOrUpdateXMLNotaPropria(x);
            if (contingencia) {
                n.setLiberarImpDanfe((short) 1);
            }
        }
        return envi;
    }

    /**
     * The answer's status and reason go to the batch, each NF-e protocol to its invoice.
     */
    private void aplicarProtocolos(LoteFaturamentoNFe lote, TRetLote ret) throws Exception {
        // cStat must be numeric text, since Short.valueOf parses it.
        lote.setStatus(Short.valueOf(ret.cStat));
        lote.setMotivo(ret.xMotivo);
        OpcoesFaturamento opFat = opcoesFaturamento();
        OpcoesRelacionamento opRel = opcoesRelacionamento();
        // Every protocol is compared with every invoice and applied to each invoice whose key
        // equals its chNFe; a protocol with no matching key is ignored.
        for (Object p : ret.protocolos) {
            for (NotaFiscalPropria n : lote.getNotasFiscais()) {
                if (((TProtNFeBase) p).infProt.chNFe.equals(n.getChaveNFE())) {
                    aplicarProtocolo(p, n, opFat, opRel);
                }
            }
        }
    }

    public EncapsuledMessageRec<TRetEnviNFe> faturarLoteFaturamentoNormaScanSVC(LoteFaturamentoNFe lote) throws NFeException {
        return trocar(() -> {
            LoteFaturamentoNFe l = recarregar(LoteFaturamentoNFe.class, lote.getIdentificador());
            // The batch is stored in the XML store and sent in one step; the receipt number is
            // kept for a later consultarLoteFaturamento.
            EncapsuledMessageRec<TRetEnviNFe> rec = recepcao.send(prepararLote(l, false));
            l.setNumeroRecibo(rec.getToReceive().nRec);
            // Protocols in the first answer mean the batch was processed synchronously; without
            // them it has to be queried by receipt.
            rec.setSincrono(!rec.getToReceive().protocolos.isEmpty());
            aplicarProtocolos(l, rec.getToReceive());
            rec.setAuxiliar(l);
            return rec;
        });
    }

    public EncapsuledMessageRec<TRetEnviNFe> faturarLoteFaturamentoFSFSDA(LoteFaturamentoNFe lote) throws NFeException {
        return trocar(() -> {
            LoteFaturamentoNFe l = recarregar(LoteFaturamentoNFe.class, lote.getIdentificador());
            // Paper contingency: the batch is prepared and its DANFE print released, but nothing
            // goes to SEFAZ, so the answer carries only the reloaded batch.
            prepararLote(l, true);
            EncapsuledMessageRec<TRetEnviNFe> rec = new EncapsuledMessageRec<>();
            rec.setAuxiliar(l);
            return rec;
        });
    }

    public EncapsuledMessageRec<TRetConsReciNFe> consultarLoteFaturamento(LoteFaturamentoNFe lote) throws NFeException {
        return trocar(() -> {
            LoteFaturamentoNFe l = recarregar(LoteFaturamentoNFe.class, lote.getIdentificador());
            TConsReciNFe c = new TConsReciNFe();
            // Uses the receipt number stored when the batch was sent.
            c.nRec = l.getNumeroRecibo();
            EncapsuledMessageRec<TRetConsReciNFe> rec = retRecepcao.send(c);
            aplicarProtocolos(l, rec.getToReceive());
            rec.setAuxiliar(l);
            return rec;
        });
    }

    public EncapsuledMessageRec<TRetConsSitNFe> consultarStatusNFe(NotaFiscalPropria nf) throws NFeException {
        return trocar(() -> {
            NotaFiscalPropria n = recarregar(NotaFiscalPropria.class, nf.getIdentificador());
            TConsSitNFe c = new TConsSitNFe();
            c.chNFe = n.getChaveNFE();
            EncapsuledMessageRec<TRetConsSitNFe> rec = consulta.send(c);
            OpcoesFaturamento opFat = opcoesFaturamento();
            OpcoesRelacionamento opRel = opcoesRelacionamento();
            // The query is for one key, so every protocol returned goes to this one invoice.
            for (Object p : rec.getToReceive().protocolos) {
                aplicarProtocolo(p, n, opFat, opRel);
            }
            rec.setAuxiliar(n);
            return rec;
        });
    }

    private TEnvEvento criarEnvEvento(LoteEventosNFe lote) {
        TEnvEvento env = new TEnvEvento();
        // The batch id is the record's identifier; every event is sent as sequence 1 and stamped
        // with the current time.
        env.idLote = lote.getIdentificador().toString();
        for (EventoNFe p : lote.getEventos()) {
            TEventoBase t = novoEvento();
            TEventoBase.InfEvento inf = t.infEvento;
            inf.CNPJ = cnpj();
            inf.dhEvento = dataHora(new Date());
            inf.nSeqEvento = "1";
            if (p instanceof EvtNFeCancelamento) {
                NotaFiscalPropria n = ((EvtNFeCancelamento) p).getNotaFiscalPropria();
                // Code 110111 for a cancellation, quoting the protocol stored on the invoice and
                // the event's justification.
                inf.tpEvento = "110111";
                inf.chNFe = n.getChaveNFE();
                inf.detEvento.descEvento = "Cancelamento";
                inf.detEvento.nProt = n.getNrProtocolo();
                inf.detEvento.xJust = ((EvtNFeCancelamento) p).getJustificativa();
            } else if (p instanceof EvtNFeEpec) {
                // Code 110140 for EPEC, with no justification.
                inf.tpEvento = "110140";
                inf.chNFe = ((EvtNFeEpec) p).getNotaFiscalPropria().getChaveNFE();
                inf.detEvento.descEvento = "EPEC";
            } else {
                // Any other event is cast as a recipient manifest, whose own event code, key and
                // justification are used.
                EvtNFeManifestoDest m = (EvtNFeManifestoDest) p;
                inf.tpEvento = m.getCodigoEvento();
                inf.chNFe = m.getChaveNFe();
                inf.detEvento.descEvento = "Manifestacao do Destinatario";
                inf.detEvento.xJust = m.getJustificativa();
            }
            env.eventos.add(t);
        }
        return env;
    }

    /**
     * Sends the batch's events, with an EPEC for each invoice of the billing batch when one is
     * given; the sent and received XML are kept and each answer applied to its event.
     */
    public EncapsuledMessageRec<TRetEnvEvento> enviarLoteEventos(LoteEventosNFe loteEventos, LoteFaturamentoNFe loteFaturamento) throws NFeException {
        return trocar(() -> {
            LoteEventosNFe l = recarregar(LoteEventosNFe.class, loteEventos.getIdentificador());
            // With a billing batch, one EPEC event per invoice is added to the event batch and
            // saved before the request is built, so the new events are sent too.
            if (loteFaturamento != null) {
                for (NotaFiscalPropria n : recarregar(LoteFaturamentoNFe.class, loteFaturamento.getIdentificador()).getNotasFiscais()) {
                    EvtNFeEpec e = new EvtNFeEpec();
                    e.setNotaFiscalPropria(n);
                    e.setLoteEventosNFe(l);
                    e.setDataEvento(new Date());
                    l.getEventos().add(e);
                }
                new CoreGenericDAO(LoteEventosNFe.class).saveOrUpdate(l);
            }
            TEnvEvento env = criarEnvEvento(l);
            // Built events and stored events share positions, since criarEnvEvento walks the
            // stored list in order.
            for (int i = 0; i < env.eventos.size(); i++) {
                eventoEnviado((TEventoBase) env.eventos.get(i), l.getEventos().get(i));
            }
            EncapsuledMessageRec<TRetEnvEvento> rec = eventos.send(env);
            l.setStatus(Short.valueOf(rec.getToReceive().cStat));
            l.setMotivo(rec.getToReceive().xMotivo);
            OpcoesFaturamento opFat = opcoesFaturamento();
            OpcoesRelacionamento opRel = opcoesRelacionamento();
            // An answer reaches each sent event with the same key and event type; an answer
            // matching none is skipped.
            for (Object o : rec.getToReceive().protocolos) {
                TRetEventoBase r = (TRetEventoBase) o;
                for (int i = 0; i < env.eventos.size(); i++) {
                    TEventoBase.InfEvento inf = ((TEventoBase) env.eventos.get(i)).infEvento;
                    if (inf.chNFe.equals(r.infEvento.chNFe) && inf.tpEvento.equals(r.infEvento.tpEvento)) {
                        eventoRecebido(r, l.getEventos().get(i), opFat, opRel);
                    }
                }
            }
            rec.setAuxiliar(l);
            return rec;
        });
    }

    public EncapsuledMessageRec<TRetInutNFe> inutilizarNumNFe(InutilizacaoNumeracaoNFe inut) throws NFeException {
        return trocar(() -> {
            InutilizacaoNumeracaoNFe i = recarregar(InutilizacaoNumeracaoNFe.class, inut.getIdentificador());
            TInutNFe t = new TInutNFe();
            // The year is today's, in two digits, not one taken from the record.
            t.ano = new SimpleDateFormat("yy").format(new Date());
            t.CNPJ = cnpj();
            t.mod = "55";
            t.serie = i.getSerie();
            t.nNFIni = i.getNumeroInicial();
            t.nNFFin = i.getNumeroFinal();
            t.xJust = i.getJustificativa();
            EncapsuledMessageRec<TRetInutNFe> rec = inutilizacao.send(t);
            i.setStatus(Short.valueOf(rec.getToReceive().cStat));
            i.setMotivo(rec.getToReceive().xMotivo);
            i.setNrProtocolo(rec.getToReceive().nProt);
            rec.setAuxiliar(i);
            return rec;
        });
    }

    /**
     * The documents issued to the company after the NSU of its last query; the query is kept
     * with the last NSU answered.
     */
    public EncapsuledMessageRec<TRetDistDFeInt> consultaNfeEmitidas(ConsultaNFeDest vo) throws NFeException {
        return trocar(() -> {
            TDistDFeInt d = new TDistDFeInt();
            d.CNPJ = cnpj();
            // The last NSU stored for the company, or 0 when there is none, marks where the query
            // resumes.
            String ultNSU = CoreDAOFactory.getInstance().getDAOConsultaNFeDest().getUltNSU(empresa);
            d.ultNSU = ultNSU == null ? "0" : ultNSU;
            EncapsuledMessageRec<TRetDistDFeInt> rec = distribuicao.send(d);
            vo.setEmpresa(empresa);
            vo.setDataConsulta(new Date());
            // The answer's last NSU is stored so the next query starts after it; the saved record
            // becomes the auxiliary value.
            vo.setNumeroNSU(rec.getToReceive().ultNSU);
            rec.setAuxiliar(CoreDAOFactory.getInstance().getDAOConsultaNFeDest().saveOrUpdate(vo));
            return rec;
        });
    }

    /**
     * The XML of the NF-e of that key issued to the CNPJ, unzipped, or none.
     */
    public EncapsuledMessageRec<TRetDistDFeInt> downloadXMLNFe(String cnpj, String chaveNFe) throws NFeException {
        return trocar(() -> {
            TDistDFeInt d = new TDistDFeInt();
            d.CNPJ = cnpj;
            d.chNFe = chaveNFe;
            EncapsuledMessageRec<TRetDistDFeInt> rec = distribuicao.send(d);
            // Only the first compressed document is unpacked, from gzip to UTF-8 text; an answer
            // without documents leaves the auxiliary value unset.
            if (!rec.getToReceive().docZip.isEmpty()) {
                byte[] xml = new GZIPInputStream(new ByteArrayInputStream(rec.getToReceive().docZip.get(0).conteudo)).readAllBytes();
                rec.setAuxiliar(new String(xml, StandardCharsets.UTF_8));
            }
            return rec;
        });
    }
}
