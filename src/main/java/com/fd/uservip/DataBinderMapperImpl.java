/*
 * Extends DataBinderMapper and adds nothing; the static block only creates an empty SparseIntArray
 * and discards it.
 */
package com.fd.uservip;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {

  static {
    new SparseIntArray(0);
  }

}
