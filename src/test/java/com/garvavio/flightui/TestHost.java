package com.garvavio.flightui;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/** A FlightUiHost for tests: set answers by method name; records every call; anything else gives the type's zero. */
final class TestHost implements InvocationHandler {
    final Map<String, Function<Object[], Object>> answers = new HashMap<>();
    final List<String> calls = new ArrayList<>();
    final FlightUiHost host = (FlightUiHost) Proxy.newProxyInstance(
            FlightUiHost.class.getClassLoader(), new Class<?>[]{FlightUiHost.class}, this);

    TestHost value(String method, Object value) {
        answers.put(method, args -> value);
        return this;
    }

    TestHost answer(String method, Function<Object[], Object> answer) {
        answers.put(method, answer);
        return this;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        String name = method.getName();
        if (method.getDeclaringClass() == Object.class) {
            return name.equals("equals") ? proxy == args[0] : name.equals("hashCode") ? System.identityHashCode(proxy) : "TestHost";
        }
        calls.add(name);
        Function<Object[], Object> answer = answers.get(name);
        if (answer != null) return answer.apply(args);
        if (method.isDefault()) return InvocationHandler.invokeDefault(proxy, method, args);
        Class<?> type = method.getReturnType();
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        if (type == double.class) return 0.0;
        return null;
    }
}
