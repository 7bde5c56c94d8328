/*
 * A two-way converter: encode maps Source to Target and decode maps it back. The combinators join
 * two parsers into one anonymous parser that keeps a reference to both. On encode it runs one step
 * and then the other, and on decode it runs them in the opposite order, so each result stays
 * two-way. None of them checks that decode undoes encode.
 */
package com.duowan.ark.data.parser;

import com.duowan.ark.data.exception.ParseException;

public abstract class Parser<Source, Target> {
    public abstract Target encode(Source content) throws ParseException;

    public abstract Source decode(Target content) throws ParseException;

    /**
     * Chains Source to Target to C: encode runs this parser first, then the given one. Decode runs
     * the given parser's decode first, then this one's. For example, a NetworkParams-to-byte[]
     * parser chained with a byte[]-to-C parser gives a NetworkParams-to-C parser.
     */
    public <C> Parser<Source, C> andThen(final Parser<Target, C> parser) {
        return new Parser<Source, C>() {
            @Override
            public C encode(Source content) throws ParseException {
                return parser.encode(Parser.this.encode(content));
            }

            @Override
            public Source decode(C content) throws ParseException {
                return Parser.this.decode(parser.decode(content));
            }
        };
    }

    /**
     * Like andThen, but the given parser points from C to Target, so it is used backwards: its
     * decode turns this parser's Target into C, and its encode turns C back into Target.
     */
    public <C> Parser<Source, C> composeWith(final Parser<C, Target> parser) {
        return new Parser<Source, C>() {
            @Override
            public C encode(Source content) throws ParseException {
                return parser.decode(Parser.this.encode(content));
            }

            @Override
            public Source decode(C content) throws ParseException {
                return Parser.this.decode(parser.encode(content));
            }
        };
    }

    /**
     * Builds a parser from C to Source: encode runs the given parser's decode and then this
     * parser's decode. Decode goes back the same way with encode calls.
     */
    public <C> Parser<C, Source> precede(final Parser<Target, C> parser) {
        return new Parser<C, Source>() {
            @Override
            public Source encode(C content) throws ParseException {
                return Parser.this.decode(parser.decode(content));
            }

            @Override
            public C decode(Source content) throws ParseException {
                return parser.encode(Parser.this.encode(content));
            }
        };
    }

    /**
     * Same shape as precede, but for a parser declared from C to Target, so its encode and decode
     * take each other's places.
     */
    public <C> Parser<C, Source> precedeReversed(final Parser<C, Target> parser) {
        return new Parser<C, Source>() {
            @Override
            public Source encode(C content) throws ParseException {
                return Parser.this.decode(parser.encode(content));
            }

            @Override
            public C decode(Source content) throws ParseException {
                return parser.decode(Parser.this.encode(content));
            }
        };
    }

    /**
     * Swaps directions without extra work: the inverse's encode is this parser's decode, and its
     * decode is this parser's encode.
     */
    public Parser<Target, Source> inverse() {
        return new Parser<Target, Source>() {
            @Override
            public Target decode(Source content) throws ParseException {
                return Parser.this.encode(content);
            }

            @Override
            public Source encode(Target content) throws ParseException {
                return Parser.this.decode(content);
            }
        };
    }
}
