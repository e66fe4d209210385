/*
 * Runs built-in script commands, with one instance serving one command group picked by kind. The
 * constructor fills supportedCommands with that group's command constants. invoke dispatches first
 * on kind and then on the enum value that v0_2.l returns for the command name. Argument values are
 * evaluated through the Environment as each case needs them, and results come back as JsValue
 * objects. ControlValue results such as break, continue and return pass outward so enclosing
 * blocks, switches and functions can react to them. createFunction is shared by the FN and
 * DEFINE_FUNCTION cases to build a UserFunction from a name, a parameter list and body statements.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.c_2;
import com.google.android.gms.internal.measurement.d_2;
import com.google.android.gms.internal.measurement.v0_2;
import evaluation.Evaluator;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import runtime.Environment;

/**
 * Built-in script commands; {@code kind} selects the group of commands an instance handles.
 */
public final class BuiltinFunction extends BaseFunction {
    /**
     * Group selector that the constructor and invoke both read. In invoke, 0 is bitwise, 1 is
     * control flow, 2 is logic, 3 is arithmetic, and any other value is variables, objects and
     * properties.
     */
    public final int kind;

    /**
     * The command constants added here are the ones this instance claims; invoke then dispatches
     * on the same kind value.
     */
    public BuiltinFunction(final int kind) {
        super();
        this.kind = kind;

        // Java matches switch labels by value, so the default block listed first only runs for a
        // kind other than 1 to 4, and it adds the seven bitwise commands.
        switch (kind) {
            default -> {
                supportedCommands.add(d_2.BITWISE_AND);
                supportedCommands.add(d_2.BITWISE_LEFT_SHIFT);
                supportedCommands.add(d_2.BITWISE_NOT);
                supportedCommands.add(d_2.BITWISE_OR);
                supportedCommands.add(d_2.BITWISE_RIGHT_SHIFT);
                supportedCommands.add(d_2.BITWISE_UNSIGNED_RIGHT_SHIFT);
                supportedCommands.add(d_2.BITWISE_XOR);
            }
            case 1 -> {
                supportedCommands.add(d_2.APPLY);
                supportedCommands.add(d_2.BLOCK);
                supportedCommands.add(d_2.BREAK);
                supportedCommands.add(d_2.CASE);
                supportedCommands.add(d_2.DEFAULT);
                supportedCommands.add(d_2.CONTINUE);
                supportedCommands.add(d_2.DEFINE_FUNCTION);
                supportedCommands.add(d_2.FN);
                supportedCommands.add(d_2.IF);
                supportedCommands.add(d_2.QUOTE);
                supportedCommands.add(d_2.RETURN);
                supportedCommands.add(d_2.SWITCH);
                supportedCommands.add(d_2.TERNARY);
            }
            case 2 -> {
                supportedCommands.add(d_2.AND);
                supportedCommands.add(d_2.NOT);
                supportedCommands.add(d_2.OR);
            }
            case 3 -> {
                supportedCommands.add(d_2.ADD);
                supportedCommands.add(d_2.DIVIDE);
                supportedCommands.add(d_2.MODULUS);
                supportedCommands.add(d_2.MULTIPLY);
                supportedCommands.add(d_2.NEGATE);
                supportedCommands.add(d_2.POST_DECREMENT);
                supportedCommands.add(d_2.POST_INCREMENT);
                supportedCommands.add(d_2.PRE_DECREMENT);
                supportedCommands.add(d_2.PRE_INCREMENT);
                supportedCommands.add(d_2.SUBTRACT);
            }
            case 4 -> {
                supportedCommands.add(d_2.ASSIGN);
                supportedCommands.add(d_2.CONST);
                supportedCommands.add(d_2.CREATE_ARRAY);
                supportedCommands.add(d_2.CREATE_OBJECT);
                supportedCommands.add(d_2.EXPRESSION_LIST);
                supportedCommands.add(d_2.GET);
                supportedCommands.add(d_2.GET_INDEX);
                supportedCommands.add(d_2.GET_PROPERTY);
                supportedCommands.add(d_2.NULL);
                supportedCommands.add(d_2.SET_PROPERTY);
                supportedCommands.add(d_2.TYPEOF);
                supportedCommands.add(d_2.UNDEFINED);
                supportedCommands.add(d_2.VAR);
            }
        }
    }

    /**
     * Builds a UserFunction from raw arguments in this order: name expression, parameter-list
     * expression, then any number of body statements. The name and parameter list are evaluated
     * here. The body statements are handed over unevaluated.
     */
    public static JsValue createFunction(final Environment interpreter, final List<JsValue> args) {
        v0_2.u("FN", 2, args);

        // Both of the first two arguments are evaluated in the current environment before the
        // parameter-list type is checked.
        final JsValue nameValue = interpreter.evaluate(args.get(0));
        final JsValue paramsValue = interpreter.evaluate(args.get(1));

        // The parameter expression must evaluate to a c_2 value; anything else fails with the
        // runtime class name in the message.
        if (!(paramsValue instanceof c_2)) {
            throw new IllegalArgumentException(String.format("FN requires an ArrayValue of parameter names found %s",
                    paramsValue.getClass().getCanonicalName()));
        }

        final List<JsValue> paramNames = ((c_2) paramsValue).B();
        // subList is a view backed by args, covering every element from index 2 on. With exactly
        // two arguments, the function gets an empty body list instead.
        final List<JsValue> body = args.size() > 2 ? args.subList(2, args.size()) : new ArrayList<>();
        // The current environment is passed along with the name text, the parameter names and the
        // body.
        return new UserFunction(nameValue.stringValue(), paramNames, body, interpreter);
    }

    /**
     * Each case reads args by index only after the v0_2 call that takes the command name, a count
     * and args. The arguments are evaluation trees that each case evaluates when it needs them,
     * not values evaluated in advance.
     */
    @Override
    public final JsValue invoke(final String name, final Environment interpreter, final List<JsValue> args) {
        // Every branch ends with a return or a throw, so no value is left unset when control
        // leaves the outer switch.
        switch (kind) {
            case 0 -> {
                switch (v0_2.l(name)) {
                    case BITWISE_AND -> {
                        v0_2.s("BITWISE_AND", 2, args);
                        return new NumberValue((double) (
                                v0_2.d(interpreter.evaluate(args.get(0)).numberValue())
                                        & v0_2.d(interpreter.evaluate(args.get(1)).numberValue())));
                    }
                    case BITWISE_LEFT_SHIFT -> {
                        v0_2.s("BITWISE_LEFT_SHIFT", 2, args);
                        // The shift count is masked with 0x1F, so only its low five bits are used.
                        // For example, a count of 33 becomes 33 & 31 = 1, so 4 shifted by 33 gives
                        // 8.
                        return new NumberValue((double) (
                                v0_2.d(interpreter.evaluate(args.get(0)).numberValue()) <<
                                        (int) (v0_2.i(interpreter.evaluate(args.get(1)).numberValue()) & 0x1F)));
                    }
                    case BITWISE_NOT -> {
                        v0_2.s("BITWISE_NOT", 1, args);
                        return new NumberValue((double) (~v0_2.d(interpreter.evaluate(args.get(0)).numberValue())));
                    }
                    case BITWISE_OR -> {
                        v0_2.s("BITWISE_OR", 2, args);
                        return new NumberValue((double) (
                                v0_2.d(interpreter.evaluate(args.get(0)).numberValue())
                                        | v0_2.d(interpreter.evaluate(args.get(1)).numberValue())));
                    }
                    case BITWISE_RIGHT_SHIFT -> {
                        v0_2.s("BITWISE_RIGHT_SHIFT", 2, args);
                        return new NumberValue((double) (
                                v0_2.d(interpreter.evaluate(args.get(0)).numberValue()) >>
                                        (int) (v0_2.i(interpreter.evaluate(args.get(1)).numberValue()) & 0x1F)));
                    }
                    case BITWISE_UNSIGNED_RIGHT_SHIFT -> {
                        v0_2.s("BITWISE_UNSIGNED_RIGHT_SHIFT", 2, args);
                        // Unlike the other bitwise cases, the left operand here goes through
                        // v0_2.i, which is the same conversion used for the shift counts. The
                        // count is again limited to 0 to 31.
                        return new NumberValue((double) (
                                v0_2.i(interpreter.evaluate(args.get(0)).numberValue()) >>>
                                        (int) (v0_2.i(interpreter.evaluate(args.get(1)).numberValue()) & 0x1F)));
                    }
                    case BITWISE_XOR -> {
                        v0_2.s("BITWISE_XOR", 2, args);
                        return new NumberValue((double) (
                                v0_2.d(interpreter.evaluate(args.get(0)).numberValue())
                                        ^ v0_2.d(interpreter.evaluate(args.get(1)).numberValue())));
                    }
                    // If unsupportedCommand returns normally, throw null still ends the branch,
                    // raising a NullPointerException, so no result value is ever produced for an
                    // unknown command.
                    default -> {
                        unsupportedCommand(name);
                        throw null;
                    }
                }
            }
            case 1 -> {
                JsValue out;
                switch (v0_2.l(name)) {
                    // IF evaluates the condition, the true part and the optional false part before
                    // choosing a branch. The chosen part is then run as a block through
                    // evaluateBlock, with a cast to c_2.
                    case IF -> {
                        v0_2.u("IF", 2, args);

                        out = JsValue.UNDEFINED;

                        final JsValue condition = interpreter.evaluate(args.get(0));
                        final JsValue truePart = interpreter.evaluate(args.get(1));
                        JsValue falsePart = null;

                        if (args.size() > 2) {
                            falsePart = interpreter.evaluate(args.get(2));
                        }

                        // With no third argument and a false condition, out stays UNDEFINED.
                        if (condition.booleanValue()) {
                            out = interpreter.evaluateBlock((c_2) truePart);
                        } else if (falsePart != null) {
                            out = interpreter.evaluateBlock((c_2) falsePart);
                        }
                        // Only control signals such as break, continue or return escape an IF. Any
                        // ordinary value produced by the branch block is replaced by UNDEFINED.
                        if (!(out instanceof ControlValue)) {
                            out = JsValue.UNDEFINED;
                        }
                    }
                    // APPLY evaluates the target, the method name and the argument list. It then
                    // calls callMethod on the target with the list's elements.
                    case APPLY -> {
                        v0_2.s("APPLY", 3, args);
                        final JsValue function = interpreter.evaluate(args.get(0));
                        final String methodName = interpreter.evaluate(args.get(1)).stringValue();
                        final JsValue methodArgs = interpreter.evaluate(args.get(2));

                        // The argument list check runs before the name check, so a bad list is
                        // reported even when the name is also empty.
                        if (!(methodArgs instanceof c_2)) {
                            final String errorMessage = String.format(
                                    "Function arguments for Apply are not a list found %s",
                                    methodArgs.getClass().getCanonicalName());
                            throw new IllegalArgumentException(errorMessage);
                        }

                        // An empty method name is rejected. Only the emptiness of the text is
                        // checked here.
                        if (methodName.isEmpty()) {
                            throw new IllegalArgumentException("Function name for apply is undefined");
                        }

                        out = function.callMethod(methodName, interpreter, ((c_2) methodArgs).B());
                    }
                    // The raw argument trees are wrapped as a c_2 and run in a new child
                    // environment from createChild, not in the caller's environment.
                    case BLOCK -> out = interpreter.createChild().evaluateBlock(new c_2(args));
                    case BREAK -> {
                        v0_2.s("BREAK", 0, args);
                        out = JsValue.BREAK;
                    }
                    // QUOTE returns its arguments unevaluated, wrapped in a c_2.
                    case QUOTE -> out = new c_2(args);
                    case CONTINUE -> {
                        v0_2.s("BREAK", 0, args);
                        out = JsValue.CONTINUE;
                    }
                    // A bare RETURN yields the shared JsValue.RETURN constant. A RETURN with one
                    // argument evaluates it and carries the value in a new ControlValue of type
                    // "return".
                    case RETURN -> {
                        if (args.isEmpty()) {
                            out = JsValue.RETURN;
                        } else {
                            v0_2.s("RETURN", 1, args);
                            final JsValue value = interpreter.evaluate(args.get(0));
                            out = new ControlValue("return", value);
                        }
                    }
                    // DEFINE_FUNCTION builds the function the same way FN does and also binds it
                    // in the current environment. It returns the function value.
                    case DEFINE_FUNCTION -> {
                        v0_2.u("DEFINE_FUNCTION", 2, args);
                        out = createFunction(interpreter, args);
                        final String functionName = ((FunctionValue) out).name;
                        // A function without a name is bound under the empty string, so each later
                        // unnamed definition is stored under that same key.
                        if (functionName == null) {
                            interpreter.assign("", out);
                        } else {
                            interpreter.assign(functionName, out);
                        }
                    }
                    // CASE and DEFAULT both run their first argument as a block when it evaluates
                    // to a c_2. Any further arguments are ignored, and a missing or non-c_2 first
                    // argument gives UNDEFINED.
                    case CASE, DEFAULT -> {
                        if (args.isEmpty()) {
                            out = JsValue.UNDEFINED;
                        } else {
                            final JsValue blockValue = interpreter.evaluate(args.get(0));
                            out = blockValue instanceof c_2
                                    ? interpreter.evaluateBlock((c_2) blockValue)
                                    : JsValue.UNDEFINED;
                        }
                    }
                    case FN -> out = createFunction(interpreter, args);
                    // SWITCH takes a switch value, a c_2 of case expressions and a c_2 of case
                    // bodies, where body i belongs to case i. All three are evaluated before the
                    // type checks.
                    case SWITCH -> {
                        v0_2.s("SWITCH", 3, args);
                        final JsValue switchValue = interpreter.evaluate(args.get(0));
                        final JsValue cases = interpreter.evaluate(args.get(1));
                        final JsValue caseStatements = interpreter.evaluate(args.get(2));

                        if (!(cases instanceof c_2)) {
                            throw new IllegalArgumentException("Malformed SWITCH statement, cases are not a list");
                        }

                        if (!(caseStatements instanceof c_2)) {
                            throw new IllegalArgumentException("Malformed SWITCH statement, case statements are not a list");
                        }

                        final c_2 caseList = (c_2) cases;
                        final c_2 caseBodies = (c_2) caseStatements;
                        // out stays UNDEFINED unless the optional default body ends with a return
                        // or continue.
                        out = JsValue.UNDEFINED;
                        boolean hasMatch = false;

                        // after the first matching case, the following case bodies run as well (fall-through)
                        for (int i = 0; i < caseList.u(); i++) {
                            if (!hasMatch) {
                                final JsValue aCase = caseList.x(i);
                                // Case expressions go straight through the Evaluator. Once a match
                                // is found, the remaining case expressions are not evaluated at
                                // all.
                                final JsValue caseValue = ((Evaluator) interpreter.evaluator).evaluate(interpreter, aCase);

                                if (!switchValue.equals(caseValue)) {
                                    continue;
                                }
                            }

                            // Example: cases [1, 2], bodies [b1, b2], value 1. Case 0 matches, b1
                            // runs, then b2 runs without comparing case 1. With value 3 nothing
                            // matches and neither body runs.
                            hasMatch = true;
                            final JsValue statement = caseBodies.x(i);
                            final JsValue result = ((Evaluator) interpreter.evaluator).evaluate(interpreter, statement);
                            if (result instanceof ControlValue) {
                                final String type = ((ControlValue) result).type;
                                // A break ends the switch with UNDEFINED. Any other control
                                // signal, such as return or continue, leaves the switch unchanged
                                // so an enclosing loop or function can act on it. Either way this
                                // exits invoke directly.
                                return type.equals("break") ? JsValue.UNDEFINED : result;
                            }
                        }

                        // one statement more than cases: the last one is the default branch
                        if (caseList.u() + 1 == caseBodies.u()) {
                            // The default body runs whenever the loop finishes without a control
                            // signal. That covers both the no-match case and a matched case that
                            // fell through to the end without break.
                            final JsValue statement = caseBodies.x(caseList.u());
                            final JsValue result = ((Evaluator) interpreter.evaluator).evaluate(interpreter, statement);
                            if (result instanceof ControlValue) {
                                final String type = ((ControlValue) result).type;
                                // A break from the default body is dropped here, leaving out as
                                // UNDEFINED, while return and continue still propagate.
                                if (type.equals("return") || type.equals("continue")) {
                                    out = result;
                                }
                            }
                        }
                    }
                    // Unlike IF, TERNARY evaluates only the branch the condition selects and
                    // returns that branch's value directly rather than running it as a block.
                    case TERNARY -> {
                        v0_2.s("TERNARY", 3, args);

                        final JsValue condition = interpreter.evaluate(args.get(0));
                        out = condition.booleanValue()
                                ? interpreter.evaluate(args.get(1))
                                : interpreter.evaluate(args.get(2));
                    }
                    default -> {
                        unsupportedCommand(name);
                        throw null;
                    }
                }
                return out;
            }
            case 2 -> {
                JsValue out;
                switch (v0_2.l(name)) {
                    // AND short-circuits and returns an operand itself, not a boolean. If the
                    // first value is false by booleanValue, it is the result and the second
                    // argument is never evaluated.
                    case AND -> {
                        v0_2.s("AND", 2, args);
                        out = interpreter.evaluate(args.get(0));
                        if (out.booleanValue()) {
                            out = interpreter.evaluate(args.get(1));
                        }
                    }
                    // OR mirrors AND. A first value that is true by booleanValue is returned as
                    // is, and the second argument is evaluated only when the first is false.
                    case OR -> {
                        v0_2.s("OR", 2, args);
                        out = interpreter.evaluate(args.get(0));
                        if (!out.booleanValue()) {
                            out = interpreter.evaluate(args.get(1));
                        }
                    }
                    case NOT -> {
                        v0_2.s("NOT", 1, args);
                        // The negation produces a primitive boolean, which is boxed into Boolean
                        // before BooleanValue is built.
                        final Boolean condition = !interpreter.evaluate(args.get(0)).booleanValue();
                        out = new BooleanValue(condition);
                    }
                    default -> {
                        unsupportedCommand(name);
                        throw null;
                    }
                }
                return out;
            }
            case 3 -> {
                JsValue out;
                switch (v0_2.l(name)) {
                    // ADD concatenates when either operand is a PropertyObject or a StringValue.
                    // Otherwise it adds the numbers, so 2 and 3 give NumberValue 5.0.
                    case ADD -> {
                        v0_2.s("ADD", 2, args);

                        final JsValue value1 = interpreter.evaluate(args.get(0));
                        final JsValue value2 = interpreter.evaluate(args.get(1));
                        // The string check runs before any numeric conversion, so one StringValue
                        // operand is enough to make the whole result text.
                        if (value1 instanceof PropertyObject
                                || value1 instanceof StringValue
                                || value2 instanceof PropertyObject
                                || value2 instanceof StringValue
                        ) {
                            out = new StringValue(value1.stringValue() + value2.stringValue());
                        } else {
                            out = new NumberValue(value1.numberValue() + value2.numberValue());
                        }
                    }
                    // The operands are unboxed and divided as double values, so 1 / 0 gives
                    // Infinity and 0 / 0 gives NaN rather than throwing.
                    case DIVIDE -> {
                        v0_2.s("DIVIDE", 2, args);
                        final Double d = interpreter.evaluate(args.get(0)).numberValue() / interpreter.evaluate(args.get(1)).numberValue();
                        out = new NumberValue(d);
                    }
                    // The % operator on doubles keeps the sign of the left operand and gives NaN
                    // for a zero divisor. For example, -7 % 3 gives -1.0.
                    case MODULUS -> {
                        v0_2.s("MODULUS", 2, args);
                        final Double d = interpreter.evaluate(args.get(0)).numberValue() % interpreter.evaluate(args.get(1)).numberValue();
                        out = new NumberValue(d);
                    }
                    case MULTIPLY -> {
                        v0_2.s("MULTIPLY", 2, args);
                        final Double d = interpreter.evaluate(args.get(0)).numberValue() * interpreter.evaluate(args.get(1)).numberValue();
                        out = new NumberValue(d);
                    }
                    case NEGATE -> {
                        v0_2.s("NEGATE", 1, args);
                        final Double d = -interpreter.evaluate(args.get(0)).numberValue();
                        out = new NumberValue(d);
                    }
                    // SUBTRACT is computed as the first value plus the negated second value. For
                    // example, 5 and 3 give -3 + 5 = 2.
                    case SUBTRACT -> {
                        v0_2.s("SUBTRACT", 2, args);

                        final JsValue value = interpreter.evaluate(args.get(0));
                        final JsValue negative = interpreter.evaluate(args.get(1));
                        final Double negativeValue = negative.numberValue();

                        Double negativeValue2 = -negativeValue;
                        if (negativeValue == null) {
                            negativeValue2 = Double.NaN;
                        }
                        out = new NumberValue(negativeValue2 + value.numberValue());
                    }
                    case POST_DECREMENT, POST_INCREMENT -> {
                        // yields the first value; the second argument is evaluated only for its effect
                        v0_2.s(name, 2, args);
                        // The command name from the call is passed to the v0_2 call in place of a
                        // fixed label, so both increment and decrement share this path.
                        out = interpreter.evaluate(args.get(0));
                        interpreter.evaluate(args.get(1));
                    }
                    // PRE_DECREMENT and PRE_INCREMENT evaluate their single argument and return
                    // that value as is.
                    case PRE_DECREMENT, PRE_INCREMENT -> {
                        v0_2.s(name, 1, args);
                        out = interpreter.evaluate(args.get(0));
                    }
                    default -> {
                        unsupportedCommand(name);
                        throw null;
                    }
                }
                return out;
            }
            // This group holds declarations, variable access and object and array construction. It
            // is reached for any kind other than 0 to 3.
            default -> {
                JsValue out;

                switch (v0_2.l(name)) {
                    // CONST takes name and value pairs. Each name is evaluated and must be a
                    // StringValue. The value is declared, and then the name is recorded as true in
                    // the environment's constants map.
                    case CONST -> {
                        v0_2.u("CONST", 2, args);
                        // The parity check runs before anything is evaluated, so an odd count such
                        // as 3 fails without declaring anything.
                        if (args.size() % 2 != 0) {
                            final String errorMessage = String.format(
                                    "CONST requires an even number of arguments, found %s", args.size());
                            throw new IllegalArgumentException(errorMessage);
                        }

                        out = JsValue.UNDEFINED;

                        // The loop steps in pairs. With 4 arguments it visits i = 0 and i = 2,
                        // reading values from indexes 1 and 3. The result is always UNDEFINED.
                        for (int i = 0; i < args.size() - 1; i += 2) {
                            final JsValue nameValue = interpreter.evaluate(args.get(i));
                            if (!(nameValue instanceof StringValue)) {
                                throw new IllegalArgumentException(String.format(
                                        "Expected string for const name. got %s",
                                        nameValue.getClass().getCanonicalName()));
                            }

                            final String assignName = nameValue.stringValue();
                            final JsValue assignValue = interpreter.evaluate(args.get(i + 1));
                            interpreter.declare(assignName, assignValue);
                            ((Map) interpreter.constants).put(assignName, true);
                        }
                    }
                    // EXPRESSION_LIST evaluates every argument in order and returns the last
                    // value. A control signal anywhere in the list is an error rather than being
                    // passed on.
                    case EXPRESSION_LIST -> {
                        out = JsValue.UNDEFINED;
                        v0_2.u("EXPRESSION_LIST", 1, args);
                        for (int i = 0; i < args.size(); i++) {
                            out = interpreter.evaluate(args.get(i));
                            if (out instanceof ControlValue) {
                                throw new IllegalStateException("ControlValue cannot be in an expression list");
                            }
                        }
                    }
                    // The argument is evaluated first, and its result must be a StringValue naming
                    // the variable to look up.
                    case GET -> {
                        v0_2.s("GET", 1, args);
                        final JsValue getValue = interpreter.evaluate(args.get(0));
                        if (!(getValue instanceof StringValue)) {
                            final String errorMessage = String.format("Expected string for get var. got %s",
                                    getValue.getClass().getCanonicalName());
                            throw new IllegalArgumentException(errorMessage);
                        }
                        out = interpreter.get(getValue.stringValue());
                    }
                    // With no arguments an empty c_2 is returned. Otherwise each argument is
                    // evaluated in order and stored with H at the next index starting from 0, so
                    // three arguments fill indexes 0, 1 and 2.
                    case CREATE_ARRAY -> {
                        if (args.isEmpty()) {
                            out = new c_2();
                        } else {
                            final c_2 array = new c_2();
                            out = array;
                            int index = 0;

                            for (final JsValue arg : args) {
                                final JsValue arrayValue = interpreter.evaluate(arg);

                                if (arrayValue instanceof ControlValue) {
                                    throw new IllegalStateException("Failed to evaluate array element");
                                }

                                array.H(index, arrayValue);
                                index++;
                            }
                        }
                    }
                    // CREATE_OBJECT reads the arguments as key and value pairs, where keys are
                    // turned to text by stringValue. An odd count is rejected, and so is a key or
                    // value that evaluates to a control signal.
                    case CREATE_OBJECT -> {
                        if (args.isEmpty()) {
                            out = new MapValue();
                        } else if (args.size() % 2 != 0) {
                            throw new IllegalArgumentException(String.format(
                                    "CREATE_OBJECT requires an even number of arguments, found %s",
                                    args.size()));
                        } else {
                            final MapValue map = new MapValue();
                            out = map;
                            for (int i = 0; i < args.size() - 1; i += 2) {
                                final JsValue key = interpreter.evaluate(args.get(i));
                                final JsValue mapValue = interpreter.evaluate(args.get(i + 1));

                                if (key instanceof ControlValue || mapValue instanceof ControlValue) {
                                    throw new IllegalStateException("Failed to evaluate map entry");
                                }

                                map.setProperty(key.stringValue(), mapValue);
                            }
                        }
                    }
                    // GET_INDEX and GET_PROPERTY share one path and pass the same "GET_PROPERTY"
                    // label to the v0_2 call. The first argument is the container and the second
                    // is the key or index.
                    case GET_INDEX, GET_PROPERTY -> {
                        v0_2.s("GET_PROPERTY", 2, args);
                        final JsValue column = interpreter.evaluate(args.get(0));
                        final JsValue row = interpreter.evaluate(args.get(1));

                        // The c_2 index lookup is tried first, and only when v0_2.y accepts the
                        // key. If it rejects the key, the PropertyObject branch is tried next.
                        if (column instanceof c_2 && v0_2.y(row)) {
                            final c_2 list = (c_2) column;
                            out = list.x(row.numberValue().intValue());
                        } else if (column instanceof PropertyObject) {
                            out = ((PropertyObject) column).getProperty(row.stringValue());
                        } else if (column instanceof StringValue) {
                            // For text values, "length" gives the character count. A key accepted
                            // by v0_2.y and below that count gives a one-character string. For
                            // "abc", "length" gives 3.0 and 1 gives "b". Anything else gives
                            // UNDEFINED.
                            if ("length".equals(row.stringValue())) {
                                out = new NumberValue((double) column.stringValue().length());
                            } else if (v0_2.y(row) && row.numberValue() < column.stringValue().length()) {
                                out = new StringValue(String.valueOf(column.stringValue().charAt(row.numberValue().intValue())));
                            } else {
                                out = JsValue.UNDEFINED;
                            }
                        } else {
                            out = JsValue.UNDEFINED;
                        }
                    }
                    // NULL and UNDEFINED (below) return shared constants. Their identity matters,
                    // since SET_PROPERTY compares targets with ==.
                    case NULL -> {
                        v0_2.s("NULL", 0, args);
                        out = JsValue.NULL;
                    }
                    // All three arguments are evaluated, in the order target, key and value,
                    // before the target is checked. The assigned value is returned.
                    case SET_PROPERTY -> {
                        v0_2.s("SET_PROPERTY", 3, args);
                        final JsValue setColumn = interpreter.evaluate(args.get(0));
                        final JsValue setRow = interpreter.evaluate(args.get(1));
                        out = interpreter.evaluate(args.get(2));

                        // Only the shared UNDEFINED and NULL constants are rejected, compared by
                        // reference.
                        if (setColumn == JsValue.UNDEFINED || setColumn == JsValue.NULL) {
                            throw new IllegalStateException(String.format("Can't set property %s of %s",
                                    setRow.stringValue(), setColumn.stringValue()));
                        }

                        // A c_2 target is written with H only when the key is a NumberValue.
                        // Otherwise a PropertyObject target gets the key as text. Any other target
                        // combination returns the value without storing it.
                        if (setColumn instanceof c_2 && setRow instanceof NumberValue) {
                            final c_2 list = (c_2) setColumn;
                            list.H(setRow.numberValue().intValue(), out);
                        } else if (setColumn instanceof PropertyObject) {
                            final PropertyObject map = (PropertyObject) setColumn;
                            map.setProperty(setRow.stringValue(), out);
                        }
                    }
                    // TYPEOF maps values to names by testing classes in order: undefined, boolean,
                    // number, string, then function for UserFunction.
                    case TYPEOF -> {
                        v0_2.s("TYPEOF", 1, args);
                        final JsValue typeValue = interpreter.evaluate(args.get(0));

                        final String typeName;
                        if (typeValue instanceof UndefinedValue) {
                            typeName = "undefined";
                        } else if (typeValue instanceof BooleanValue) {
                            typeName = "boolean";
                        } else if (typeValue instanceof NumberValue) {
                            typeName = "number";
                        } else if (typeValue instanceof StringValue) {
                            typeName = "string";
                        } else if (typeValue instanceof UserFunction) {
                            typeName = "function";
                        } else if (typeValue instanceof HostValue || typeValue instanceof ControlValue) {
                            throw new IllegalArgumentException(
                                    String.format("Unsupported value type %s in typeof", typeValue));
                        } else {
                            typeName = "object";
                        }

                        out = new StringValue(typeName);
                    }
                    // Returns the shared UNDEFINED constant, which SET_PROPERTY and TYPEOF
                    // recognise.
                    case UNDEFINED -> {
                        v0_2.s("UNDEFINED", 0, args);
                        out = JsValue.UNDEFINED;
                    }
                    // VAR evaluates each argument to a variable name and declares it with
                    // UNDEFINED in the current environment. Every argument must evaluate to a
                    // StringValue, and a failure partway leaves the earlier names declared.
                    case VAR -> {
                        v0_2.u("VAR", 1, args);
                        out = JsValue.UNDEFINED;
                        for (final JsValue arg : args) {
                            final JsValue entry = interpreter.evaluate(arg);
                            if (!(entry instanceof StringValue)) {
                                throw new IllegalArgumentException(String.format(
                                        "Expected string for var name. got %s",
                                        entry.getClass().getCanonicalName()));
                            }

                            interpreter.declare(entry.stringValue(), JsValue.UNDEFINED);
                        }
                    }
                    // ASSIGN sets an existing variable. The target name must be a StringValue that
                    // the environment already has.
                    case ASSIGN -> {
                        v0_2.s("ASSIGN", 2, args);
                        final JsValue assignTarget = interpreter.evaluate(args.get(0));
                        if (!(assignTarget instanceof StringValue)) {
                            throw new IllegalArgumentException(
                                    String.format("Expected string for assign var. got %s",
                                            assignTarget.getClass().getCanonicalName()));
                        }

                        if (!interpreter.has(assignTarget.stringValue())) {
                            throw new IllegalArgumentException(
                                    String.format("Attempting to assign undefined value %s", assignTarget.stringValue()));
                        }

                        // The value is evaluated only after both target checks pass, so a rejected
                        // assignment never runs the value expression. The assigned value is
                        // returned.
                        out = interpreter.evaluate(args.get(1));
                        interpreter.assign(assignTarget.stringValue(), out);
                    }
                    default -> {
                        unsupportedCommand(name);
                        throw null;
                    }
                }
                return out;
            }
        }
    }
}
