/*
 * Maps a source value to a target value; SimpleConverter hands its input back unchanged.
 */
package com.duowan.ark.bind;

public interface DataConverter<Target, Source> {

    Target convert(Source viewModel);

    class SimpleConverter<Data> implements DataConverter<Data, Data> {

        @Override
        public Data convert(Data viewModel) {
            return viewModel;
        }
    }
}
