package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

/** Stand-in for the data binding library's base adapters mapper, which maps no layouts. */
public class DataBinderMapperImpl extends DataBinderMapper {
}
