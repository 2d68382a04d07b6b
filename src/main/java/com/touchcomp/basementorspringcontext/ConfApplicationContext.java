/*
 * Keeps one static Spring context built from this class and gives the rest of the program static
 * lookups into it. start() must run before getBean; until then the field is null, and any lookup
 * throws NullPointerException. Seven beans (the log, archive and XML services) each get a separate
 * Hibernate SessionFactory from sessionFactory(), all over the single DataSource and the
 * Environment that Spring injects. The BI service takes that DataSource directly. The cost service
 * takes nothing.
 */
package com.touchcomp.basementorspringcontext;

import com.touchcomp.basementorbinary.model.ArquivamentoDadosFile;
import com.touchcomp.basementorbinary.service.impl.ServiceBinaryArquivamentoDadosFileImpl;
import com.touchcomp.basementorbinary.service.interfaces.ServiceBinaryArquivamentoDadosFile;
import com.touchcomp.basementorlogacoes.model.DetalheLog;
import com.touchcomp.basementorlogacoes.model.Log;
import com.touchcomp.basementorlogacoes.service.impl.ServiceLogAcoesImpl;
import com.touchcomp.basementorlogacoes.service.interfaces.ServiceLogAcoes;
import com.touchcomp.basementorservice.service.impl.buildbusinessintelligence.ServiceBuildBusinessIntelligenceImpl;
import com.touchcomp.basementorservice.service.interfaces.ServiceBuildBusinessIntelligence;
import com.touchcomp.basementorxml.model.ArquivamentoDadosDoc;
import com.touchcomp.basementorxml.model.XMLEventoNFe;
import com.touchcomp.basementorxml.model.XMLNFeCTe;
import com.touchcomp.basementorxml.model.XMLNfePropria;
import com.touchcomp.basementorxml.service.impl.ServiceXMLArquivamentoDadosDocImpl;
import com.touchcomp.basementorxml.service.impl.ServiceXMLEventoNFeImpl;
import com.touchcomp.basementorxml.service.impl.ServiceXMLNFeCTeImpl;
import com.touchcomp.basementorxml.service.impl.ServiceXMLNFePropriaImpl;
import com.touchcomp.basementorxml.service.interfaces.ServiceXMLArquivamentoDadosDoc;
import com.touchcomp.basementorxml.service.interfaces.ServiceXMLEventoNFe;
import com.touchcomp.basementorxml.service.interfaces.ServiceXMLNFeCTe;
import com.touchcomp.basementorxml.service.interfaces.ServiceXMLNFePropria;

import javax.sql.DataSource;

import selverio.database.mentor.spring.ConfHibernate;

import org.hibernate.SessionFactory;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.env.Environment;
import org.springframework.orm.hibernate5.LocalSessionFactoryBuilder;
import com.touchcomp.basementorservice.service.impl.buildcustoprodlinhaprod.ServiceBuildCustoProdLinhaProdImpl;
import com.touchcomp.basementorservice.service.interfaces.ServiceBuildCustoProdLinhaProd;
import com.touchcomp.basementorxml.model.XMLCTe;
import com.touchcomp.basementorxml.model.XMLEventoCTe;
import com.touchcomp.basementorxml.service.impl.ServiceXMLCTeImpl;

/**
 * The Spring context of the program: ConfHibernate (data source, session factory, transaction
 * manager) over the settings of mentor.properties, and the services the code looks up by class:
 * the action log, the stores of the archived files' content, of the received XML and of the own
 * NF-e and NF-e events' XML, each with a session factory of its own.
 * ConfHibernate's URL and interceptor must be set before start().
 */
@Configuration
@PropertySource("classpath:mentor.properties")
@Import(ConfHibernate.class)
public class ConfApplicationContext {

    /**
     * Shared by every caller in the class loader; set only by start().
     */
    private static AnnotationConfigApplicationContext context;

    /**
     * Synchronized so that concurrent first calls build one context only; later calls do nothing.
     */
    public static synchronized void start() {
        if (context == null) {
            // This constructor refreshes the context at once: it reads mentor.properties, builds
            // ConfHibernate's beans, then every @Bean method below. If any of them throws, the
            // field stays null and a later start() tries again.
            context = new AnnotationConfigApplicationContext(ConfApplicationContext.class);
        }
    }

    /**
     * False until start() has finished building every bean.
     */
    public static boolean isSpringFullyLoaded() {
        return context != null && context.isActive();
    }

    public static Object getBean(String name) {
        // An unknown name throws Spring's NoSuchBeanDefinitionException.
        return context.getBean(name);
    }

    public static <T> T getBean(Class<T> type) {
        // Matches on the bean's type, so two beans assignable to the type make Spring throw
        // instead of choosing one.
        return context.getBean(type);
    }

    @Bean
    public ServiceLogAcoes serviceLogAcoes(DataSource dataSource, Environment environment) {
        // Log and DetalheLog are mapped in the same factory, so the service can handle both within
        // one session.
        return new ServiceLogAcoesImpl(sessionFactory(dataSource, environment, Log.class, DetalheLog.class));
    }

    @Bean
    public ServiceXMLArquivamentoDadosDoc serviceXMLArquivamentoDadosDoc(DataSource dataSource, Environment environment) {
        return new ServiceXMLArquivamentoDadosDocImpl(sessionFactory(dataSource, environment, ArquivamentoDadosDoc.class));
    }

    @Bean
    public ServiceBinaryArquivamentoDadosFile serviceBinaryArquivamentoDadosFile(DataSource dataSource, Environment environment) {
        return new ServiceBinaryArquivamentoDadosFileImpl(sessionFactory(dataSource, environment, ArquivamentoDadosFile.class));
    }

    @Bean
    public ServiceXMLNFeCTe serviceXMLNFeCTe(DataSource dataSource, Environment environment) {
        return new ServiceXMLNFeCTeImpl(sessionFactory(dataSource, environment, XMLNFeCTe.class));
    }

    @Bean
    public ServiceXMLNFePropria serviceXMLNFePropria(DataSource dataSource, Environment environment) {
        return new ServiceXMLNFePropriaImpl(sessionFactory(dataSource, environment, XMLNfePropria.class));
    }

    @Bean
    public ServiceXMLEventoNFe serviceXMLEventoNFe(DataSource dataSource, Environment environment) {
        return new ServiceXMLEventoNFeImpl(sessionFactory(dataSource, environment, XMLEventoNFe.class));
    }

    /**
     * A session factory of its own over the data source, mapping only those classes.
     */
    private static SessionFactory sessionFactory(DataSource dataSource, Environment environment, Class... classes) {
        // Each call makes a new factory, and so a new set of sessions and caches, over the shared
        // pool of connections.
        LocalSessionFactoryBuilder builder = new LocalSessionFactoryBuilder(dataSource);
        builder.addAnnotatedClasses(classes);
        // getRequiredProperty throws IllegalStateException when mentor.properties lacks the key,
        // which makes start() fail.
        builder.setProperty("hibernate.dialect", environment.getRequiredProperty("hibernate.dialect"));
        // With false, Hibernate keeps its legacy mapping of identifier generators rather than the
        // newer sequence-style defaults.
        builder.setProperty("hibernate.id.new_generator_mappings", "false");
        // At build time, tables and columns missing for the mapped classes are created or added.
        // Existing ones are left in place. The database must therefore be reachable when start()
        // runs.
        builder.setProperty("hibernate.hbm2ddl.auto", "update");
        return builder.buildSessionFactory();
    }

    @Bean
    public ServiceBuildBusinessIntelligence serviceBuildBusinessIntelligence(DataSource dataSource) {
        // No session factory of its own here; the implementation receives the raw DataSource.
        return new ServiceBuildBusinessIntelligenceImpl(dataSource);
    }

    @Bean
    public ServiceBuildCustoProdLinhaProd serviceBuildCustoProdLinhaProd() {
        return new ServiceBuildCustoProdLinhaProdImpl();
    }

    @Bean
    public ServiceXMLCTeImpl serviceXMLCTe(DataSource dataSource, Environment environment) {
        // XMLCTe and XMLEventoCTe share one factory. The declared bean type is the implementation
        // class itself.
        return new ServiceXMLCTeImpl(sessionFactory(dataSource, environment, XMLCTe.class, XMLEventoCTe.class));
    }
}
