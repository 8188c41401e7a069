/*
 * Abstract base for paged Company data sources, passing the given Pattern on to BaseDataSource.
 */
package com.obvivo.valvotra.sso.datasource

import com.obvivo.valvotra.datasource.BaseDataSource
import com.obvivo.valvotra.sso.model.Company
import java.util.regex.Pattern

abstract class CompanyDataSource(
        pattern : Pattern
) : BaseDataSource<Company>(pattern)
