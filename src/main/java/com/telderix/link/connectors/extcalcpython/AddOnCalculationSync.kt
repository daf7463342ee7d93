/*
 * Called with a collection of paths, it publishes the UDF definitions of all active connections as
 * formula packages. Connections are grouped by package folder, and each package is imported in one
 * call under a sync token that is random for each run. Cleanup is requested with that token and
 * limited to FormulaPackage items, but only if every package import reported success. The
 * companion object builds the API inputs, expanding each UDF into one function variant per number
 * of optional parameters supplied. @Synchronized stops two runs from mixing their tokens.
 */
package com.telderix.link.connectors.extcalcpython

import com.google.common.collect.ArrayListMultimap
import com.telderix.api.DatasourcesApi
import com.telderix.api.FormulasApi
import com.telderix.link.connectors.extcalcpython.python.AddOnCalcUdfDefinition
import com.telderix.model.DatasourceCleanUpInputV1
import com.telderix.model.FormulaDocExampleInputV1
import com.telderix.model.FormulaDocExampleListInputV1
import com.telderix.model.FormulaDocInputV1
import com.telderix.model.FormulaDocKeywordListInputV1
import com.telderix.model.FormulaPackageImportInputV1
import com.telderix.model.FormulaPackageInputV1
import com.telderix.model.FormulaParameterInputV1
import com.telderix.model.FunctionInputV1
import mu.KLogger
import mu.KotlinLogging
import java.io.File
import java.nio.file.Path
import java.util.UUID
import java.util.function.Consumer
import java.util.stream.IntStream

/**
 * Creates, updates and deletes Formula Packages and Formula Package Items from Datasources that correspond
 * to AddOnCalculationPythonConnections
 */
@FunctionalInterface
class AddOnCalculationSync(private val getActiveConnections: () -> List<AddOnCalculationPythonConnection>,
                           var hostSeeqId: String,
                           private val formulasApi: FormulasApi,
                           private val datasourcesApi: DatasourcesApi) : Consumer<Collection<Path>> {

    /**
     * Synchronize the UDF definitions of the active connections with their formula packages
     */
    @Synchronized
    override fun accept(paths: Collection<Path>) {

        // A new token for each run links this run's imports to the cleanup call made at the end.
        val syncToken = UUID.randomUUID().toString()

        // The multimap keeps every definition for a package in insertion order, each paired with
        // the connection's datasource id, which serves as the script id.
        val definitionMap = ArrayListMultimap.create<String, Pair<AddOnCalcUdfDefinition, String>>()
        getActiveConnections()
                .filter {
                    // Drops root-level scripts and scripts without a function definition, matching
                    // the warnings logged in AddOnCalculationPythonConnection.initialize.
                    it.getPackage() != null && it.getUdfDefinition() != null
                }
                .forEach { conn ->
                    definitionMap.put(conn.getPackage()!!, Pair(conn.getUdfDefinition()!!, conn.getDatasourceId()))
                }

        // Once a package fails, && short-circuits and processPackage is not called for the rest.
        // Example: for packages A, B and C, if B fails then C is never imported, and the result is
        // false.
        val success = definitionMap.keySet().fold(true) { successSoFar: Boolean, s: String ->
            val success = successSoFar && processPackage(s, definitionMap[s], syncToken)
            success
        }

        if (success) {
            val cleanInput = DatasourceCleanUpInputV1()
            cleanInput.syncToken = syncToken
            // Runs only after every package has succeeded, and is scoped to this host and to
            // FormulaPackage items carrying the token.
            datasourcesApi.cleanUp(hostSeeqId, DatasourceCleanUpInputV1().apply {
                this.syncToken = syncToken
                itemTypeFilter = listOf("FormulaPackage")
            })
            logger.info { "Synchronization of functions for python scripts successful." }
        } else {
            logger.error { "Synchronization of functions for python scripts failed. Cleanup did not run." }
        }
    }

    private fun processPackage(packageName: String, udfDefinitions: Collection<Pair<AddOnCalcUdfDefinition, String>>, syncToken: String) : Boolean {
        // Checks the interrupt flag without clearing it. Returning false stops the remaining
        // packages and skips cleanup.
        if (Thread.currentThread().isInterrupted) {
            logger.warn { "Formula package synchronization has been interrupted" }
            return false
        }
        return try {
            // One import per package carries the package itself, one doc per UDF and every
            // function variant, all tagged with the same sync token.
            val output = formulasApi.importPackage(
                FormulaPackageImportInputV1()
                    .formulaPackage(createPackageInput(packageName, hostSeeqId))
                    .docs(createFormulaDocs(packageName, udfDefinitions))
                    .functions(createFormulaFunctions(packageName, udfDefinitions))
                    .syncToken(syncToken))

            output.errors?.forEach{logger.error { "Error syncing package $packageName - $it{}" }}
            // A response with a null error list counts as success.
            output.errors?.isEmpty() ?: true
        } catch (e: Exception) {
            logger.error("There was an error syncing package ($packageName) ${e.message}", e)
            false
        }
    }

    companion object {

        val logger: KLogger = KotlinLogging.logger {}

        /**
         * Group 1 is greedy and group 2 contains no colons, so the match splits on the last colon
         * before the output-type field. Example: "pkg:calc.py:NUMERIC:abc" gives "pkg" and
         * "calc.py".
         */
        private val SCRIPTID_REGEX = "^(.*):([^:]*):(?:NUMERIC|STRING):.*$".toRegex()

        fun createPackageInput(packageName: String, hostId: String): FormulaPackageInputV1 {
            return FormulaPackageInputV1()
                .name(packageName)
                .hostId(hostId)
        }

        /**
         * A map created on each call is shared across all UDFs of one package, so a repeated
         * function name within that package is detected.
         */
        fun createFormulaFunctions(packageName: String, udfDefinitions: Collection<Pair<AddOnCalcUdfDefinition, String>>): List<FunctionInputV1> {
            val functionsInPackage : MutableMap<String, String> = mutableMapOf()
            return udfDefinitions
                    .flatMap { createFunctionVariants(functionsInPackage, packageName, it.first, it.second)}
        }

        fun mapExample (packageName: String, example: AddOnCalcUdfDefinition.Example, udfName: String): FormulaDocExampleInputV1 =
            FormulaDocExampleInputV1()
                .formula(example.formula!!.replace("@@functionName@@", "${packageName}_$udfName"))
                .description(example.description?.replace("@@functionName@@", "${packageName}_$udfName"))

        fun createFormulaDocs(packageName: String, udfDefinitions: Collection<Pair<AddOnCalcUdfDefinition, String>>): List<FormulaDocInputV1> {
            return udfDefinitions.map { udfWithScriptId ->
                val udf = udfWithScriptId.first
                // One doc per UDF, named after the UDF. Keywords and examples are set only when
                // the definition has them, and the doc object is returned from let either way.
                FormulaDocInputV1()
                    .name(udf.name)
                    .description(udf.documentation)
                    .let { formuladoc ->
                        udf.searchKeywords?.let {
                            formuladoc.searchKeywords(FormulaDocKeywordListInputV1().keywords(it))
                        }

                        udf.examples?.let {
                            formuladoc.examples(FormulaDocExampleListInputV1().examples(it.map { mapExample(packageName, it, udf.name!!) }))
                        }

                        formuladoc
                    }
            }
        }

        /**
         * Turns a datasource id back into a folder/file path, and returns "" when the id does not
         * fit the pattern. The result is used only in the duplicate-name message.
         */
        fun scriptIdToFilePath(scriptId: String) = SCRIPTID_REGEX.run {
            val match = this.matchEntire(scriptId)
            match?.groupValues?.let {
                "${it[1]}${File.separator}${it[2]}"
            }
        } ?: ""

        /**
         * Create a list of Formula Function [FunctionInputV1]s from this udf definition. One Formula Function
         * is created for every possible number of optional parameters, from none up to all of them.
         * @return a list of [FunctionInputV1]
         */
        private fun createFunctionVariants(functionsInPackage : MutableMap<String, String>, packageName: String, udf: AddOnCalcUdfDefinition, scriptId: String): List<FunctionInputV1> {

            val scriptPath = scriptIdToFilePath(scriptId)
            // Throws IllegalArgumentException when the same UDF name already appears in the
            // package, naming both script paths.
            if (functionsInPackage[udf.name] != null) {
                throw IllegalArgumentException("Package $packageName contains the same function name (${udf.name}) in two scripts: ${functionsInPackage[udf.name]} and $scriptPath")
            }
            functionsInPackage[udf.name!!] = scriptPath

            // The placeholder becomes the quoted datasource id, so the published formula points at
            // this script's connection.
            val originalFormula = udf.formula!!.replace("@@scriptId@@", "'$scriptId'")
            // Example: [a required, b optional with default "1", c optional without default] gives
            // required 1, mandatory 2 (a and b) and optional 2, so three variants, 0 to 2, are
            // produced.
            val nrOfRequiredParameters = udf.parameters?.count{!it.isOptional()} ?: 0
            val nrOfMandatoryParameters = udf.parameters?.count{!(it.isOptional() && it.defaultValue == null)} ?: 0
            val nrOfOptionalParameters = (udf.parameters?.size ?: 0) - nrOfRequiredParameters

            return IntStream.range(0, nrOfOptionalParameters + 1).mapToObj { nrOfOptionalParametersInVariant ->
                val unboundParametersInVariant = nrOfRequiredParameters + nrOfOptionalParametersInVariant
                // Optional parameters that have a default value are always defined, bound to it
                // when the variant leaves them out. With 1 required parameter, an optional one with
                // a default and one without, variant 0 defines 2 parameters.
                val parametersDefined = maxOf(unboundParametersInVariant, nrOfMandatoryParameters)
                // Removes each parameter past the defined prefix from the formula, together with a
                // preceding comma and whitespace and a trailing dot. Example: dropping c turns
                // "f($a, $b, $c)" into "f($a, $b)". The \b keeps "$cc" from matching "$c".
                val formula = udf.parameters
                        ?.drop(parametersDefined)
                        ?.fold(originalFormula) { formula, parameter -> formula.replace("(,\\s*)?\\$${parameter.name}\\b(\\.)?".toRegex(), "")} ?: originalFormula

                // Every variant has the same function name and differs only in its parameter list.
                // The dataId suffix, for example "stats_smooth_1", keeps the variants distinct.
                FunctionInputV1()
                        .type("UserDefinedFormulaFunction")
                        .description("")
                        .name(udf.name)
                        .formula(formula)
                        .packageName(packageName)
                        .dataId("${packageName}_${udf.name}_$nrOfOptionalParametersInVariant")
                        .also { functionInputV1 ->
                            udf.parameters?.let {
                                // A parameter's formula is its own formula, else its default
                                // value, else the placeholder formula for its type. The first
                                // unboundParametersInVariant parameters are unbound and the rest
                                // are bound. The type!! cannot fail for a definition that passed
                                // Parameter.validate.
                                functionInputV1.parameters(
                                        it
                                                .take(parametersDefined)
                                                .mapIndexed { index, parameter ->
                                                    FormulaParameterInputV1()
                                                            .name(parameter.name)
                                                            .formula(parameter.formula ?: parameter.defaultValue ?: parameter.type!!.formula())
                                                            .unbound(index < unboundParametersInVariant)
                                                }
                                )
                            }
                        }
            }.toList()
        }
    }
}
