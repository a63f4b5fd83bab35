/* Stand-in for the glin HTTP library (org.loader.glin, not served by any registry): the entry
 * point, a Retrofit-like layer. create(interface, tag) makes a service whose annotated
 * methods (@JSON, @GET, @POST with @Arg parameters) give calls; cancel(tag) cancels the
 * calls made under that tag. Built with Glin.Builder. */
package org.loader.glin;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.loader.glin.annotation.Arg;
import org.loader.glin.annotation.GET;
import org.loader.glin.annotation.JSON;
import org.loader.glin.annotation.POST;
import org.loader.glin.cache.ICacheProvider;
import org.loader.glin.call.Call;
import org.loader.glin.client.IClient;
import org.loader.glin.factory.ParserFactory;
import org.loader.glin.interceptor.IResultInterceptor;
import org.loader.glin.log.LogInterceptor;

public class Glin {

    private final IClient client;
    private final String baseUrl;
    private final LogInterceptor requestLog;
    private final LogInterceptor responseLog;
    private final ParserFactory parserFactory;
    private final IResultInterceptor resultInterceptor;
    private final ICacheProvider cacheProvider;
    private final List<Call<?>> calls = new ArrayList<>();

    private Glin(Builder builder) {
        client = builder.client;
        baseUrl = builder.baseUrl;
        requestLog = builder.requestLog;
        responseLog = builder.responseLog;
        parserFactory = builder.parserFactory;
        resultInterceptor = builder.resultInterceptor;
        cacheProvider = builder.cacheProvider;
        if (client != null && builder.timeout > 0) client.timeout(builder.timeout);
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service, final Object tag) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        if (method.getDeclaringClass() == Object.class) {
                            switch (method.getName()) {
                                case "equals":
                                    return proxy == args[0];
                                case "hashCode":
                                    return System.identityHashCode(proxy);
                                default:
                                    return "Glin service " + proxy.getClass().getInterfaces()[0].getName();
                            }
                        }
                        return call(method, args, tag);
                    }
                });
    }

    public void cancel(String tag) {
        List<Call<?>> found = new ArrayList<>();
        synchronized (calls) {
            for (Call<?> call : calls) {
                if (tag == null ? call.tag() == null : tag.equals(call.tag())) found.add(call);
            }
            calls.removeAll(found);
        }
        for (Call<?> call : found) call.cancel();
        if (!found.isEmpty() && client != null) client.cancel(tag);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Call<?> call(Method method, Object[] args, Object tag) {
        int type;
        String path;
        if (method.isAnnotationPresent(JSON.class)) {
            type = Call.JSON;
            path = method.getAnnotation(JSON.class).value();
        } else if (method.isAnnotationPresent(GET.class)) {
            type = Call.GET;
            path = method.getAnnotation(GET.class).value();
        } else if (method.isAnnotationPresent(POST.class)) {
            type = Call.POST;
            path = method.getAnnotation(POST.class).value();
        } else {
            throw new IllegalArgumentException("no @JSON, @GET or @POST on " + method);
        }
        String url = path.startsWith("http://") || path.startsWith("https://") || baseUrl == null
                ? path : baseUrl + path;

        Map<String, String> params = new LinkedHashMap<>();
        String json = null;
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; args != null && i < args.length; i++) {
            String name = null;
            for (Annotation an : annotations[i]) {
                if (an instanceof Arg) name = ((Arg) an).value();
            }
            if (name != null) {
                if (args[i] != null) params.put(name, String.valueOf(args[i]));
            } else if (json == null && args[i] != null) {
                json = String.valueOf(args[i]);
            }
        }

        Class<?> clazz = Object.class;
        boolean isArray = false;
        Type returnType = method.getGenericReturnType();
        if (returnType instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) returnType).getActualTypeArguments()[0];
            if (arg instanceof ParameterizedType) {
                ParameterizedType p = (ParameterizedType) arg;
                Class<?> raw = (Class<?>) p.getRawType();
                if (List.class.isAssignableFrom(raw)) {
                    isArray = true;
                    Type item = p.getActualTypeArguments()[0];
                    clazz = item instanceof Class ? (Class<?>) item
                            : item instanceof ParameterizedType
                            ? (Class<?>) ((ParameterizedType) item).getRawType() : Object.class;
                } else {
                    clazz = raw;
                }
            } else if (arg instanceof Class) {
                clazz = (Class<?>) arg;
            }
        }
        return new Call(this, type, url, params, json, clazz, isArray, tag);
    }

    public void register(Call<?> call) {
        synchronized (calls) {
            calls.add(call);
        }
    }

    public void unregister(Call<?> call) {
        synchronized (calls) {
            calls.remove(call);
        }
    }

    public void log(boolean request, String message) {
        LogInterceptor log = request ? requestLog : responseLog;
        if (log != null) log.log(request ? "Glin request" : "Glin response", message);
    }

    public IClient client() {
        return client;
    }

    public ParserFactory parserFactory() {
        return parserFactory;
    }

    public IResultInterceptor resultInterceptor() {
        return resultInterceptor;
    }

    public ICacheProvider cacheProvider() {
        return cacheProvider;
    }

    /**
     * The builder: client, baseUrl, timeout (ms), logInterceptors (request log, response log),
     * parserFactory, resultInterceptor, cacheProvider, then build.
     */
    public static class Builder {

        private IClient client;
        private String baseUrl;
        private long timeout;
        private LogInterceptor requestLog;
        private LogInterceptor responseLog;
        private ParserFactory parserFactory;
        private IResultInterceptor resultInterceptor;
        private ICacheProvider cacheProvider;

        public Builder client(IClient client) {
            this.client = client;
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder timeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder logInterceptors(LogInterceptor requestLog, LogInterceptor responseLog) {
            this.requestLog = requestLog;
            this.responseLog = responseLog;
            return this;
        }

        public Builder parserFactory(ParserFactory parserFactory) {
            this.parserFactory = parserFactory;
            return this;
        }

        public Builder resultInterceptor(IResultInterceptor resultInterceptor) {
            this.resultInterceptor = resultInterceptor;
            return this;
        }

        public Builder cacheProvider(ICacheProvider cacheProvider) {
            this.cacheProvider = cacheProvider;
            return this;
        }

        public Glin build() {
            return new Glin(this);
        }
    }
}
